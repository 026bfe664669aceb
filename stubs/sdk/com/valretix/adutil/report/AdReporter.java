/*
 * Stand-in for the Valretix ad SDK core (no reachable registry serves it):  the event reporter. It logs each
 * event instead of sending it.
 */
package com.valretix.adutil.report;

import com.valretix.common.utils.LogUtil;

public class AdReporter {

    private static final AdReporter INSTANCE = new AdReporter();

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public void reportInterstitial(ReportEvent event) {
        LogUtil.i("AdReporter", "interstitial " + event);
    }

    public static class ReportEvent {
        private String eventType;
        private String dspId;
        private String dspVersion;
        private String blockId;

        public ReportEvent setEventType(String eventType) {
            this.eventType = eventType;
            return this;
        }

        public ReportEvent setDspId(String dspId) {
            this.dspId = dspId;
            return this;
        }

        public ReportEvent setDspVersion(String dspVersion) {
            this.dspVersion = dspVersion;
            return this;
        }

        public ReportEvent setBlockId(String blockId) {
            this.blockId = blockId;
            return this;
        }

        @Override
        public String toString() {
            return "event " + eventType + ", dsp " + dspId + " " + dspVersion + ", block " + blockId;
        }
    }
}
