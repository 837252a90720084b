package com.sytario.android.eduwizardsncert.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Patterns;

public class FileUtils {
    /**
     * The first Google account on the device that is an email address, or null when there is none.
     */
    public static String deviceGmailIdExtractor(Context context) {
        for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
            if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches())
                return account.name;
        }
        return null;
    }
}
