/*
 * Gson model of a reply holding a result code, an error text and an info block with one notice and
 * one update entry, each a type number and a URL. The nested classes are static so Gson can build
 * them without an enclosing Sim. Fields absent from the JSON keep their initial values: 0 for the
 * ints, empty strings for error and both URLs, and null for info, notice and update.
 */
package com.ralredex.abstractsdk.bean;

public class Sim {
    private int result;
    private Info info;
    private String error = "";

    public String getError() {
        return error;
    }

    public Sim.Info getInfo() {
        return info;
    }

    public int getResult() {
        return result;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setInfo(Sim.Info info) {
        this.info = info;
    }

    public void setResult(int result) {
        this.result = result;
    }


    /**
     * Either member is null when its key is missing from the reply, so check before reading its
     * type or URL.
     */
    public static class Info {
        private Notice notice;
        private Update update;

        public Notice getNotice() {
            return notice;
        }

        public Update getUpdate() {
            return update;
        }

        public void setNotice(Notice notice) {
            this.notice = notice;
        }

        public void setUpdate(Update update) {
            this.update = update;
        }

    }

    public static class Notice {
        private int notice_type;
        private String notice_url = "";// 公告url地址

        public int getNotice_type() {
            return notice_type;
        }

        public String getNotice_url() {
            return notice_url;
        }

        public void setNotice_type(int notice_type) {
            this.notice_type = notice_type;
        }

        public void setNotice_url(String notice_url) {
            this.notice_url = notice_url;
        }

    }

    public static class Update {
        private int update_type;
        private String update_url = "";// 更新url地址

        public int getUpdate_type() {
            return update_type;
        }

        public String getUpdate_url() {
            return update_url;
        }

        public void setUpdate_type(int update_type) {
            this.update_type = update_type;
        }

        public void setUpdate_url(String update_url) {
            this.update_url = update_url;
        }
    }

}
