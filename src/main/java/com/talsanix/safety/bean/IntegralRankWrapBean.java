/*
 * Pairs a rank number with a list of ranking entries, both read-only here.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class IntegralRankWrapBean {

    private int rank;
    private List<IntegralRankingBean> rankVOList;

    public int getRank() {
        return rank;
    }

    public List<IntegralRankingBean> getRankVOList() {
        return rankVOList;
    }
}
