// Stand-in for vivo push's PushConfig: init options (privacy agreement).
package com.vivo.push;

public class PushConfig {
    final boolean agreePrivacyStatement;

    private PushConfig(boolean agreePrivacyStatement) { this.agreePrivacyStatement = agreePrivacyStatement; }

    public static class Builder {
        private boolean agreePrivacyStatement;

        public Builder agreePrivacyStatement(boolean agree) {
            agreePrivacyStatement = agree;
            return this;
        }

        public PushConfig build() { return new PushConfig(agreePrivacyStatement); }
    }
}
