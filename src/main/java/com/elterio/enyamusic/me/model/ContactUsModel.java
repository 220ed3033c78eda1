/*
 * Holds one public string field, qrCode, which is null until assigned.
 */
package com.elterio.enyamusic.me.model;

public class ContactUsModel {
    public String qrCode;

}
