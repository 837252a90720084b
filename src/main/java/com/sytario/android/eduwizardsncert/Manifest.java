/*
 * Holds the app-scoped C2D_MESSAGE permission name as a string constant for code to reference.
 */
package com.sytario.android.eduwizardsncert;

public final class Manifest {
    
    public static final class permission {
        public static final String C2D_MESSAGE="com.sytario.android.eduwizardsncert.permission.C2D_MESSAGE";
    }
    
}
