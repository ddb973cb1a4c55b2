/*
 * Holds tid, attachment and remote as wrapper-typed fields with getter and setter pairs, each null
 * until set.
 */
package com.example.lovec.vintners.json.releasepost;

public class CoverPic{
        Integer tid;
        String attachment;
        Boolean remote;

        public Integer getTid() {
            return tid;
        }

        public void setTid(Integer tid) {
            this.tid = tid;
        }

        public String getAttachment() {
            return attachment;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        /**
         * May return null, so unboxing the result to boolean throws NullPointerException.
         */
        public Boolean getRemote() {
            return remote;
        }

        public void setRemote(Boolean remote) {
            this.remote = remote;
        }
    }
