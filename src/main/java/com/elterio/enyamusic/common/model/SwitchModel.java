/*
 * Pairs a switch id with its status, both kept as strings.
 */
package com.elterio.enyamusic.common.model;

public class SwitchModel {

    public String switchId;

    public String status;
}
