/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters, two per
 * byte.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5雜湊的Method
 *
 */
public class Md5Util {
    public Md5Util() {
    }

    public String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset. A null s throws, since only
            // NoSuchAlgorithmException is caught.
            digest.update(s.getBytes(), 0, s.getBytes().length);
            return this.toHex(digest.digest());
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        } else {
            StringBuffer sb = new StringBuffer(bytes.length * 2);

            for (int i = 0; i < bytes.length; ++i) {
                this.appendHexByte(sb, bytes[i]);
            }

            return sb.toString();
        }
    }

    private void appendHexByte(StringBuffer sb, byte value) {
        String chars = "0123456789abcdef";
        // Shifting sign-extends a negative byte, but masking with 15 keeps only the nibble. Byte
        // -1 gives 15 and 15, so "ff".
        sb.append(chars.charAt(value >> 4 & 15));
        sb.append(chars.charAt(value & 15));
    }
}
