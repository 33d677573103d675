package push.task;

/**
 * 字节处理工具类
 */
public class ByteUtils {
    /**
     * 二进制字节数组按 bit 位左移或者右移，位运算工具方法
     *
     * @param bytes 字节数组
     * @param bit   位数：负数-左移；非负数-右移
     * @return 经过移位处理后的字节数组
     */
    public static byte[] shiftBytes(byte[] bytes, int bit) {
        if (bytes == null) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Works in place: the caller's array is changed and returned, not copied.
            if (bit < 0) // leftshift
            {
                // Bits pushed past bit 7 are lost: (byte)0x81 << 1 gives 0x02.
                bytes[i] <<= -bit;
            } else // rightshift
            {
                // Signed shift on each byte: (byte)0x80 >> 1 gives 0xC0 (-64), because the sign
                // bit is kept.
                bytes[i] >>= bit;
            }
        }
        return bytes;
    }

    /**
     * 二进制字节数组异或的位运算工具方法
     *
     * @param b1 第一个字节数组
     * @param b2 第二个字节数组，长度须与 b1 相同
     * @return 经过异或后的字节数组
     */
    public static byte[] xorBytes(byte[] b1, byte[] b2) {
        byte[] bresult = null;
        if (b1 != null) {
            int len = b1.length;
            // Arrays of different lengths give null instead of a partial result.
            if (b2.length != len) {
                return null;
            }
            bresult = new byte[len];
            for (int i = 0; i < len; i++) {
                bresult[i] = (byte) (b1[i] ^ b2[i]);
            }
        }
        return bresult;
    }
}
