/*
 * ColsBean is recursive: each node can hold child cols, and that is how the sections sit under
 * cols[0].
 */
package com.landario.common_dealer.entity;

import java.util.List;

/** crbt/getCallRingHome: the ringtone home; cols[0].cols are the sections. */
public class RingBean {
    public List<ColsBean> cols;

    public static class ColsBean {
        public String id;
        public String name;
        public String imgurl;
        public String callRingIds;
        public List<ColsBean> cols;
    }
}
