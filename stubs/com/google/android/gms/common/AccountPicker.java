// Stand-in for com.google.android.gms.common.AccountPicker (Play services), which no registry
// serves; google-api-client-android calls it for GoogleAccountCredential.newChooseAccountIntent().
package com.google.android.gms.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import java.util.ArrayList;

/** Builds the intent of the platform's account chooser. */
public final class AccountPicker {
    private AccountPicker() { }

    public static Intent newChooseAccountIntent(Account selected, ArrayList<Account> allowable, String[] types,
            boolean alwaysPrompt, String description, String authTokenType, String[] features, Bundle options) {
        return AccountManager.newChooseAccountIntent(selected, allowable, types, alwaysPrompt, description,
                authTokenType, features, options);
    }
}
