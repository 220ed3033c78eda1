/*
 * Holds an int account status, one reason string and a list of reason strings, all in public
 * fields.
 */
package com.elterio.enyamusic.me.model;

import java.util.ArrayList;

public class DeleteAccountInfoModel {
    public int accountStatus;
    public String originalRemoveReason;
    public ArrayList<String> removeReasons;

}
