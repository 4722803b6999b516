/*
 * Wraps a list of information title records plus a total count. Each record carries many read-only
 * strings, among them collectNum, studyNum and score, which are text rather than numbers, so
 * callers must parse them before any arithmetic. Two flags, industry and playing, are the only
 * writable fields and both start false.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class InfoTitleBean {

    private List<TitleBean> records;
    private int total;

    public List<TitleBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One title record; because the counts and score are strings, an unset value is null rather
     * than 0.
     */
    public static class TitleBean {

        private String collectNum;
        private String createTime;
        private String hasAudio;
        private String id;
        private String imageUrl;
        private String informationUrl;
        private String name;
        private String score;
        private String source;
        private String studyNum;
        private String title;
        private String type;
        private String upTime;
        private boolean industry;
        /**
         * Set through setPlaying on one record only; nothing here clears other records' flags, so
         * keeping a single playing record is up to the caller.
         */
        private boolean playing;

        public String getCollectNum() {
            return collectNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHasAudio() {
            return hasAudio;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getInformationUrl() {
            return informationUrl;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        public String getSource() {
            return source;
        }

        public String getStudyNum() {
            return studyNum;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUpTime() {
            return upTime;
        }

        public boolean isIndustry() {
            return industry;
        }

        public void setIndustry(boolean industry) {
            this.industry = industry;
        }

        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }
    }
}
