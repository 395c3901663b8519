/*
 * Holds the common header fields inherited by the received report models: the check type and code,
 * 6-byte source and destination addresses, remote_len and a 2-byte CRC, each with a plain getter
 * and setter.
 */
package com.obtezo.socket.model;

import java.io.Serializable;

public class HeadModel implements Serializable {

	private static final long serialVersionUID = 7351497431272185642L;

	// 数据校验方式，参照协议定义
	private byte type;
	// 数据包校验码
	private byte check_code;
	// 源地址，参照协议定义
	private byte src[] = new byte[6];
	// 目的地址，参照协议定义
	private byte dest[] = new byte[6];
	private byte remote_len;
	// CRC检验码
	private byte crc16_code[] = new byte[2];
	
	public HeadModel() {
		super();
	}
	
	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public byte getCheck_code() {
		return check_code;
	}

	public void setCheck_code(byte check_code) {
		this.check_code = check_code;
	}

	public void setRemote_len(byte remote_len) {
		this.remote_len = remote_len;
	}

	public byte[] getSrc() {
		return src;
	}

	/**
	 * The given array is stored as is, not copied and not length-checked; getSrc, getDest and
	 * getCrc16_code likewise return the live arrays.
	 */
	public void setSrc(byte[] src) {
		this.src = src;
	}

	public byte[] getDest() {
		return dest;
	}

	public void setDest(byte[] dest) {
		this.dest = dest;
	}

	public byte getRemote_len() {
		return remote_len;
	}

	public byte[] getCrc16_code() {
		return crc16_code;
	}

	public void setCrc16_code(byte[] crc16_code) {
		this.crc16_code = crc16_code;
	}

}
