/*
 * Response body of the merchant list request. data holds one DataBean per shop, with its id and
 * name, and stays null until it is set.
 */
package com.elterio.enyamusic.common.model;

import java.util.List;

/** Shops a device can be bought from (/api/hardware/device/user/merchant/list). */
public class MuteGuitarActiveShopData {
    public List<DataBean> data;

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
