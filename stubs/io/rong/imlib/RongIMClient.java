// Stand-in for RongCloud IM's RongIMClient: the connection status and error codes the app reports.
package io.rong.imlib;

public class RongIMClient {
    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."), CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"), UNCONNECTED(2, "Unconnected");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() { return value; }

            public String getMessage() { return message; }

            /**
             * Only four statuses exist here, so any other value, such as being kicked offline,
             * comes back as UNCONNECTED; RongCloud defines more.
             */
            public static ConnectionStatus valueOf(int value) {
                for (ConnectionStatus s : values()) if (s.value == value) return s;
                return UNCONNECTED;
            }
        }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1);

        private final int value;

        ConnectionErrorCode(int value) { this.value = value; }

        public int getValue() { return value; }

        public static ConnectionErrorCode valueOf(int value) {
            for (ConnectionErrorCode c : values()) if (c.value == value) return c;
            return UNKNOWN;
        }
    }
}
