/*
 * Converts between byte arrays, lower-case hex text and MINA IoBuffers; hexSysTime chains two of
 * these helpers to turn the clock into wire bytes.
 */
package com.obtezo.util;

import org.apache.mina.core.buffer.IoBuffer;

/**
 * Byte and hex helpers shared by the codecs, the servers and the demos.
 */
public class ByteUtil {

	/**
	 * Lower-case hex with no separators, e.g. the device mac key "aabbccddeeff".
	 */
	public static String bytesToHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			sb.append(toHex(bytes[i]));
		}
		return sb.toString();
	}

	/**
	 * One byte as two lower-case hex digits, e.g. "0a".
	 */
	public static String toHex(byte b) {
		// Masking gives an int from 0 to 255, e.g. byte -1 becomes 255 and prints as "ff".
		return String.format("%02x", b & 0xff);
	}

	/**
	 * Hex text to bytes, two digits a byte: "aaaa" gives aa aa.
	 */
	public static byte[] hexStringToBytes2(String hex) {
		// Integer division drops a trailing odd digit, and a non-hex pair makes parseInt throw
		// NumberFormatException; values up to 255 are cast, so "ff" gives -1.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	/**
	 * The current time for the login reply: milliseconds since 1970-01-01 UTC as an 8-byte
	 * big-endian long, the same layout as the time in the code 0 frame.
	 */
	public static byte[] hexSysTime() {
		// %016x pads to 16 digits, so the result is always exactly 8 bytes, most significant
		// first.
		return hexStringToBytes2(String.format("%016x", System.currentTimeMillis()));
	}

	/**
	 * The bytes between the buffer's position and limit.
	 */
	public static byte[] ioBufferToByte(IoBuffer buffer) {
		byte[] bytes = new byte[buffer.remaining()];
		// Reading advances the buffer's position to its limit.
		buffer.get(bytes);
		return bytes;
	}

	/**
	 * A buffer over the first length bytes, at position 0.
	 */
	public static IoBuffer byteToIoBuffer(byte[] bytes, int length) {
		return IoBuffer.wrap(bytes, 0, length);
	}
}
