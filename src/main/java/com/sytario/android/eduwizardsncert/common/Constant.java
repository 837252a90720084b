/*
 * Maps between display names, short type codes and layer ids for class and subject choices, using
 * two enums with linear, case-insensitive lookups. PACKAGE_CODE pairs a class-and-subject name
 * with a code, and SUBJECT_LAYER_TYPE pairs a class code with a numeric id. The codes of the plain
 * Class_VI to Class_XI entries are the same strings SUBJECT_LAYER_TYPE uses. Every lookup falls
 * back to NA on null, empty or unknown input instead of returning null.
 */
package com.sytario.android.eduwizardsncert.common;

public interface Constant {

    public enum PACKAGE_CODE {

        /**
         * Some entries share a name or a code, and Class_XI_Physics and Class_XI_Physics1 share
         * both. Lookups return the first match in declaration order, so searchById("11PH1") and
         * searchByType("Class XI Physics") both give Class_XI_Physics, never Class_XI_Physics1 or
         * Class_XI_Physics2.
         */
        Class_XI_Physics("Class XI Physics","11PH1"),
        Class_XI_Physics1("Class XI Physics","11PH1"),
        Class_XI_Physics2("Class XI Physics","11PH2"),
        Class_XII_Physics("Class XII Physics","12PH"),
        Class_XI_Chemestry1("Class XI Chemistry","11CH1"),
        Class_XII_Chemestry1("Class XII Chemistry","12CH1"),
        Class_XI_Chemestry2("Class XI Chemistry","11CH2"),
        Class_XII_Chemestry2("Class XII Chemistry","12CH2"),
        Class_XI_Maths("Class XI Maths","11MA"),
        Class_XII_Maths("Class XII Maths","12MA"),
        Class_XI_Biolgy("Class XI Biology","11BI"),
        Class_XII_Biology("Class XII Biology","12BI"),

        Class_VI_Maths("Class VI Maths","6MA"),
        Class_VII_Maths("Class VII Maths","7MA"),
        Class_VIII_Maths("Class VIII Maths","8MA"),
        Class_IX_Maths("Class IX Maths","9MA"),
        Class_X_Maths("Class X Maths","10MA"),

        Class_VI_Science("Class VI Science","6SC"),
        Class_VII_Science("Class VII Science","7SC"),
        Class_VIII_Science("Class VIII Science","8SC"),
        Class_IX_Science("Class IX Science","9SC"),
        Class_X_Science("Class X Science","10SC"),

        Class_VI("CLASS VI","CLASS VI"),
        Class_VII("Class VII","CLASS VII"),
        Class_VIII("Class VIII","CLASS VIII"),
        Class_IX("Class IX ","CLASS IX"),
        Class_X("Class X","CLASS X"),
        Class_XI("Class XI","eleven"),

        NA("na","NA");

        private String type;
        private String className;

        /**
         * Arguments arrive name first and code second, the reverse of the field declarations
         * above.
         */
        private PACKAGE_CODE(String className,String type) {
            this.className = className;
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public String getClassName() {
            return className;
        }

        /**
         * Matches against the code, not the name, so searchById("12ma") gives Class_XII_Maths.
         * Matching does not trim, so a code with extra spaces falls through to NA.
         */
        public static PACKAGE_CODE searchById(String type) {
            if (type == null || type.isEmpty() || type.equalsIgnoreCase(PACKAGE_CODE.NA.getType())) {
                return PACKAGE_CODE.NA;
            }
            for (PACKAGE_CODE typeValue : PACKAGE_CODE.values()) {
                if (typeValue.getType().equalsIgnoreCase(type))
                    return typeValue;
            }
            return PACKAGE_CODE.NA;
        }

        /**
         * Matches against the name, exactly apart from case. Class_IX's name ends in a space, so
         * "Class IX" yields NA while "class ix " finds Class_IX.
         */
        public static PACKAGE_CODE searchByType(String type) {
            if (type == null || type.isEmpty() || type.equalsIgnoreCase(PACKAGE_CODE.NA.getClassName())) {
                return PACKAGE_CODE.NA;
            }
            for (PACKAGE_CODE typeValue : PACKAGE_CODE.values()) {
                if (typeValue.getClassName().equalsIgnoreCase(type))
                    return typeValue;
            }
            return PACKAGE_CODE.NA;
        }

    }

    public enum SUBJECT_LAYER_TYPE {

        /**
         * Ids run 0 to 6 in declaration order, and NA alone uses -1.
         */
        CLASS_SIX("CLASS VI",0),
        CLASS_SEVEN("CLASS VII",1),
        CLASS_EIGHT("CLASS VIII",2),
        CLASS_NINE("CLASS IX",3),
        CLASS_TEN("CLASS X",4),
        CLASS_ELLEVEN("eleven",5),
        CLASS_TWELVE("twelve",6),
        NA("na", -1);

        private String type;
        private int id;

        private SUBJECT_LAYER_TYPE(String type, int id) {
            this.type = type;
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        /**
         * Looks up by class code string, so searchById("Eleven") gives CLASS_ELLEVEN; null, empty,
         * "na" or an unknown code give NA.
         */
        public static SUBJECT_LAYER_TYPE searchById(String type) {
            if (type == null || type.isEmpty() || type.equalsIgnoreCase(SUBJECT_LAYER_TYPE.NA.getType())) {
                return SUBJECT_LAYER_TYPE.NA;
            }
            for (SUBJECT_LAYER_TYPE typeValue : SUBJECT_LAYER_TYPE.values()) {
                if (typeValue.getType().equalsIgnoreCase(type))
                    return typeValue;
            }
            return SUBJECT_LAYER_TYPE.NA;
        }

        /**
         * Looks up by numeric id: 4 gives CLASS_TEN, -1 returns NA early, and an id such as 7 also
         * ends at NA.
         */
        public static SUBJECT_LAYER_TYPE searchByType(int type) {
            if (type == -1) {
                return SUBJECT_LAYER_TYPE.NA;
            }
            for (SUBJECT_LAYER_TYPE typeValue : SUBJECT_LAYER_TYPE.values()) {
                if (typeValue.getId() == (type))
                    return typeValue;
            }
            return SUBJECT_LAYER_TYPE.NA;
        }
    }
}
