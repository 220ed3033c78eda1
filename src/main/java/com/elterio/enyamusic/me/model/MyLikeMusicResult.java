package com.elterio.enyamusic.me.model;

import java.util.ArrayList;

/**
 * One page of liked scores; total is sent as text.
 */
public class MyLikeMusicResult {
    public String total;
    public ArrayList<MyLikeMusicModel> records;
}
