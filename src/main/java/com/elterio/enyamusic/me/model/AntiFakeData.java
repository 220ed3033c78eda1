package com.elterio.enyamusic.me.model;

import java.io.Serializable;

/**
 * Result of an anti-counterfeit code check. code is filled in on the phone with the code typed.
 */
public class AntiFakeData implements Serializable {
    public String code;
    public boolean checkFlag;
    public boolean firstCheckFlag;
    public String message;
}
