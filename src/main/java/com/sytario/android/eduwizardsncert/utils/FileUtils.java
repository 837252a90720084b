package com.sytario.android.eduwizardsncert.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Patterns;

public class FileUtils {
    /**
     * The device's account whose name is an email address (the last, if several are), or null
     * when there is none.
     */
    public static String deviceGmailIdExtractor(Context context) {
        String gmail = null;
        for (Account account : AccountManager.get(context).getAccounts()) {
            if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches())
                gmail = account.name;
        }
        return gmail;
    }
}
