/*
 * Serializes outgoing protocol model objects into bytes for a MINA session. encode matches the
 * message's class, copies that model's fields into an auto-expanding buffer in wire order, then
 * flips, writes and flushes it. Every branch writes the same five header fields first (type,
 * check_code, src, dest, remote_len) and crc16_code last, with the message-specific payload
 * between them. Values are copied as the model holds them, so remote_len and the CRC must already
 * be set by whoever built the model. A message of any other class yields an empty write.
 */
package com.obtezo.socket.codeFactory;

import com.obtezo.socket.model.receive.BackBytes28;
import com.obtezo.socket.model.receive.BackBytes57;
import com.obtezo.socket.model.receive.BackBytes71;
import com.obtezo.socket.model.receive.BackBytes85;
import com.obtezo.socket.model.receive.BackBytes99;
import com.obtezo.socket.model.send.BackFunctionCode0;
import com.obtezo.socket.model.send.BackFunctionCode1;
import com.obtezo.socket.model.send.OrderFunctionCode11;
import com.obtezo.socket.model.send.OrderFunctionCode14;
import com.obtezo.socket.model.send.OrderFunctionCode15;
import com.obtezo.socket.model.send.OrderFunctionCode2_12_13;
import com.obtezo.socket.model.send.OrderFunctionCode3_10;
import com.obtezo.socket.model.send.OrderFunctionCode4;
import com.obtezo.socket.model.send.OrderFunctionCode5;
import com.obtezo.socket.model.send.OrderFunctionCode6;

import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 编码器
 */
public class ServerEncode implements ProtocolEncoder {
    private final Charset charset;
    private static Logger log = LoggerFactory.getLogger(ServerEncode.class);
    
    /**
     * The no-argument form keeps the platform default charset.
     */
    public ServerEncode() {
        this(Charset.defaultCharset());
    }
    public ServerEncode(Charset charset) {
        this.charset = charset;
    }
    
	/**
	 * Each branch's put order is the wire format: adding, removing or reordering a call shifts
	 * every later byte, so the peer would read fields and the CRC at the wrong offsets. put writes
	 * a field at the width of its getter's type, while putShort and putLong always write two and
	 * eight bytes.
	 */
	@Override
	public void encode(IoSession session, Object message, ProtocolEncoderOutput out)
			throws Exception {
        // Starts at 100 bytes; with auto-expand on, a longer frame grows the buffer instead of
        // throwing BufferOverflowException.
        IoBuffer buffer = IoBuffer.allocate(100).setAutoExpand(true);
        // Header-only command: the five header fields and then the CRC, with no payload.
        if(message instanceof OrderFunctionCode6){
        	OrderFunctionCode6 model=(OrderFunctionCode6)message;
        	buffer.put(model.getType());
        	buffer.put(model.getCheck_code());
        	buffer.put(model.getSrc());
        	buffer.put(model.getDest());
        	buffer.put(model.getRemote_len());
        	buffer.put(model.getCrc16_code());
        }
        // Same header-plus-CRC layout as the branch above, with no payload.
        if(message instanceof OrderFunctionCode11){
        	OrderFunctionCode11 model=(OrderFunctionCode11)message;
        	buffer.put(model.getType());
        	buffer.put(model.getCheck_code());
        	buffer.put(model.getSrc());
        	buffer.put(model.getDest());
        	buffer.put(model.getRemote_len());
        	buffer.put(model.getCrc16_code());
        }else if(message instanceof BackBytes99){
        	BackBytes99 model=(BackBytes99)message;
        	buffer.put(model.getType());
        	buffer.put(model.getCheck_code());
        	buffer.put(model.getSrc());
        	buffer.put(model.getDest());
        	buffer.put(model.getRemote_len());
        	buffer.put(model.getWork_model());
        	// Pairs go out back to back as number then onoff, from 1 upward.
        	buffer.put(model.getNumber1());
        	buffer.put(model.getOnoff1());
        	buffer.put(model.getNumber2());
        	buffer.put(model.getOnoff2());
        	buffer.put(model.getNumber3());
        	buffer.put(model.getOnoff3());
        	buffer.put(model.getNumber4());
        	buffer.put(model.getOnoff4());
        	buffer.put(model.getNumber5());
        	buffer.put(model.getOnoff5());
        	// Each timer is a triple in the fixed order timer_number, timer_onoff, timer_time. No
        	// count field is written, so the number of pairs and triples is set by the branch
        	// alone.
        	buffer.put(model.getTimer_number1());
        	buffer.put(model.getTimer_onoff1());
        	buffer.put(model.getTimer_time1());
        	buffer.put(model.getTimer_number2());
        	buffer.put(model.getTimer_onoff2());
        	buffer.put(model.getTimer_time2());
        	buffer.put(model.getTimer_number3());
        	buffer.put(model.getTimer_onoff3());
        	buffer.put(model.getTimer_time3());
        	buffer.put(model.getTimer_number4());
        	buffer.put(model.getTimer_onoff4());
        	buffer.put(model.getTimer_time4());
        	buffer.put(model.getTimer_number5());
        	buffer.put(model.getTimer_onoff5());
        	buffer.put(model.getTimer_time5());
        	buffer.put(model.getTimer_number6());
        	buffer.put(model.getTimer_onoff6());
        	buffer.put(model.getTimer_time6());
        	buffer.put(model.getTimer_number7());
        	buffer.put(model.getTimer_onoff7());
        	buffer.put(model.getTimer_time7());
        	buffer.put(model.getTimer_number8());
        	buffer.put(model.getTimer_onoff8());
        	buffer.put(model.getTimer_time8());
        	buffer.put(model.getTimer_number9());
        	buffer.put(model.getTimer_onoff9());
        	buffer.put(model.getTimer_time9());
        	buffer.put(model.getTimer_number10());
        	buffer.put(model.getTimer_onoff10());
        	buffer.put(model.getTimer_time10());
        	// From here to the CRC is the tail shared by all five BackBytes branches. putShort
        	// writes two bytes, high byte first under the buffer's default big-endian order, so a
        	// wendu of 300 (0x012C) goes out as 0x01 then 0x2C. ph_value, low_wendu and high_wendu
        	// likewise take two bytes each.
        	buffer.putShort(model.getWendu());
        	buffer.putShort(model.getPh_value());
        	buffer.put(model.getLightness());
        	buffer.put(model.getSarkLamp());
        	buffer.put(model.getWarn_onoff());
        	buffer.putShort(model.getLow_wendu());
        	buffer.putShort(model.getHigh_wendu());
        	buffer.put(model.getCrc16_code());
        }else if(message instanceof BackBytes85){
        	BackBytes85 model=(BackBytes85)message;
        	buffer.put(model.getType());
        	buffer.put(model.getCheck_code());
        	buffer.put(model.getSrc());
        	buffer.put(model.getDest());
        	buffer.put(model.getRemote_len());
        	buffer.put(model.getWork_model());
        	buffer.put(model.getNumber1());
        	buffer.put(model.getOnoff1());
        	buffer.put(model.getNumber2());
        	buffer.put(model.getOnoff2());
        	buffer.put(model.getNumber3());
        	buffer.put(model.getOnoff3());
        	buffer.put(model.getNumber4());
        	buffer.put(model.getOnoff4());
        	buffer.put(model.getTimer_number1());
        	buffer.put(model.getTimer_onoff1());
        	buffer.put(model.getTimer_time1());
        	buffer.put(model.getTimer_number2());
        	buffer.put(model.getTimer_onoff2());
        	buffer.put(model.getTimer_time2());
        	buffer.put(model.getTimer_number3());
        	buffer.put(model.getTimer_onoff3());
        	buffer.put(model.getTimer_time3());
        	buffer.put(model.getTimer_number4());
        	buffer.put(model.getTimer_onoff4());
        	buffer.put(model.getTimer_time4());
        	buffer.put(model.getTimer_number5());
        	buffer.put(model.getTimer_onoff5());
        	buffer.put(model.getTimer_time5());
        	buffer.put(model.getTimer_number6());
        	buffer.put(model.getTimer_onoff6());
        	buffer.put(model.getTimer_time6());
        	buffer.put(model.getTimer_number7());
        	buffer.put(model.getTimer_onoff7());
        	buffer.put(model.getTimer_time7());
        	buffer.put(model.getTimer_number8());
        	buffer.put(model.getTimer_onoff8());
        	buffer.put(model.getTimer_time8());
        	buffer.putShort(model.getWendu());
        	buffer.putShort(model.getPh_value());
        	buffer.put(model.getLightness());
        	buffer.put(model.getSarkLamp());
        	buffer.put(model.getWarn_onoff());
        	buffer.putShort(model.getLow_wendu());
        	buffer.putShort(model.getHigh_wendu());
        	buffer.put(model.getCrc16_code());
        }else if(message instanceof BackBytes28){
        	BackBytes28 model=(BackBytes28)message;
        	buffer.put(model.getType());
        	buffer.put(model.getCheck_code());
        	buffer.put(model.getSrc());
        	buffer.put(model.getDest());
        	buffer.put(model.getRemote_len());
        	buffer.putShort(model.getWendu());
        	buffer.putShort(model.getPh_value());
        	buffer.put(model.getLightness());
        	buffer.put(model.getSarkLamp());
        	buffer.put(model.getWarn_onoff());
        	buffer.putShort(model.getLow_wendu());
        	buffer.putShort(model.getHigh_wendu());
        	buffer.put(model.getCrc16_code());
        }else if(message instanceof BackBytes57){
        	BackBytes57 model=(BackBytes57)message;
        	buffer.put(model.getType());
        	buffer.put(model.getCheck_code());
        	buffer.put(model.getSrc());
        	buffer.put(model.getDest());
        	buffer.put(model.getRemote_len());
        	buffer.put(model.getWork_model());
        	buffer.put(model.getNumber1());
        	buffer.put(model.getOnoff1());
        	buffer.put(model.getNumber2());
        	buffer.put(model.getOnoff2());
        	buffer.put(model.getTimer_number1());
        	buffer.put(model.getTimer_onoff1());
        	buffer.put(model.getTimer_time1());
        	buffer.put(model.getTimer_number2());
        	buffer.put(model.getTimer_onoff2());
        	buffer.put(model.getTimer_time2());
        	buffer.put(model.getTimer_number3());
        	buffer.put(model.getTimer_onoff3());
        	buffer.put(model.getTimer_time3());
        	buffer.put(model.getTimer_number4());
        	buffer.put(model.getTimer_onoff4());
        	buffer.put(model.getTimer_time4());
        	buffer.putShort(model.getWendu());
        	buffer.putShort(model.getPh_value());
        	buffer.put(model.getLightness());
        	buffer.put(model.getSarkLamp());
        	buffer.put(model.getWarn_onoff());
        	buffer.putShort(model.getLow_wendu());
        	buffer.putShort(model.getHigh_wendu());
        	buffer.put(model.getCrc16_code());
        }else if(message instanceof BackBytes71){
        	BackBytes71 model=(BackBytes71)message;
        	buffer.put(model.getType());
        	buffer.put(model.getCheck_code());
        	buffer.put(model.getSrc());
        	buffer.put(model.getDest());
        	buffer.put(model.getRemote_len());
        	buffer.put(model.getWork_model());
        	buffer.put(model.getNumber1());
        	buffer.put(model.getOnoff1());
        	buffer.put(model.getNumber2());
        	buffer.put(model.getOnoff2());
        	buffer.put(model.getNumber3());
        	buffer.put(model.getOnoff3());
        	buffer.put(model.getTimer_number1());
        	buffer.put(model.getTimer_onoff1());
        	buffer.put(model.getTimer_time1());
        	buffer.put(model.getTimer_number2());
        	buffer.put(model.getTimer_onoff2());
        	buffer.put(model.getTimer_time2());
        	buffer.put(model.getTimer_number3());
        	buffer.put(model.getTimer_onoff3());
        	buffer.put(model.getTimer_time3());
        	buffer.put(model.getTimer_number4());
        	buffer.put(model.getTimer_onoff4());
        	buffer.put(model.getTimer_time4());
        	buffer.put(model.getTimer_number5());
        	buffer.put(model.getTimer_onoff5());
        	buffer.put(model.getTimer_time5());
        	buffer.put(model.getTimer_number6());
        	buffer.put(model.getTimer_onoff6());
        	buffer.put(model.getTimer_time6());
        	buffer.putShort(model.getWendu());
        	buffer.putShort(model.getPh_value());
        	buffer.put(model.getLightness());
        	buffer.put(model.getSarkLamp());
        	buffer.put(model.getWarn_onoff());
        	buffer.putShort(model.getLow_wendu());
        	buffer.putShort(model.getHigh_wendu());
        	buffer.put(model.getCrc16_code());
        }else if(message instanceof OrderFunctionCode2_12_13){
        	OrderFunctionCode2_12_13 model=(OrderFunctionCode2_12_13)message;
        	buffer.put(model.getType());
        	buffer.put(model.getCheck_code());
        	buffer.put(model.getSrc());
        	buffer.put(model.getDest());
        	buffer.put(model.getRemote_len());
        	buffer.put(model.getParameter());
        	buffer.put(model.getCrc16_code());
        }else if(message instanceof OrderFunctionCode3_10){
        	OrderFunctionCode3_10 model=(OrderFunctionCode3_10)message;
        	buffer.put(model.getType());
        	buffer.put(model.getCheck_code());
        	buffer.put(model.getSrc());
        	buffer.put(model.getDest());
        	buffer.put(model.getRemote_len());
        	buffer.put(model.getNumber());
        	buffer.put(model.getOnoff());
        	buffer.put(model.getCrc16_code());
        }else if(message instanceof OrderFunctionCode14){
        	OrderFunctionCode14 model=(OrderFunctionCode14)message;
        	buffer.put(model.getType());
        	buffer.put(model.getCheck_code());
        	buffer.put(model.getSrc());
        	buffer.put(model.getDest());
        	buffer.put(model.getRemote_len());
        	buffer.putShort(model.getHeatWendu());
        	buffer.put(model.getCrc16_code());
        }else if(message instanceof OrderFunctionCode4){
        	OrderFunctionCode4 model=(OrderFunctionCode4)message;
        	buffer.put(model.getType());
        	buffer.put(model.getCheck_code());
        	buffer.put(model.getSrc());
        	buffer.put(model.getDest());
        	buffer.put(model.getRemote_len());
        	buffer.put(model.getTimer_number());
        	buffer.put(model.getTimer_time());
        	buffer.put(model.getCrc16_code());
        }else if(message instanceof OrderFunctionCode5){
        	OrderFunctionCode5 model=(OrderFunctionCode5)message;
        	buffer.put(model.getType());
        	buffer.put(model.getCheck_code());
        	buffer.put(model.getSrc());
        	buffer.put(model.getDest());
        	buffer.put(model.getRemote_len());
        	buffer.put(model.getOnoff());
        	buffer.putShort(model.getLow_wendu());
        	buffer.putShort(model.getHight_wendu());
        	buffer.put(model.getCrc16_code());
        }else if(message instanceof BackFunctionCode0){
        	BackFunctionCode0 model=(BackFunctionCode0)message;
        	buffer.put(model.getType());
        	buffer.put(model.getCheck_code());
        	buffer.put(model.getSrc());
        	buffer.put(model.getDest());
        	buffer.put(model.getRemote_len());
        	buffer.put(model.getLogin_status());
        	buffer.putLong(model.getSysTime());
        	buffer.put(model.getCrc16_code());
        }else if(message instanceof BackFunctionCode1){
        	BackFunctionCode1 model=(BackFunctionCode1)message;
        	buffer.put(model.getType());
        	buffer.put(model.getCheck_code());
        	buffer.put(model.getSrc());
        	buffer.put(model.getDest());
        	buffer.put(model.getRemote_len());
        	buffer.put(model.getSysTime());
        	buffer.put(model.getCrc16_code());
        }else if(message instanceof OrderFunctionCode15){
        	OrderFunctionCode15 model=(OrderFunctionCode15)message;
        	buffer.put(model.getType());
        	buffer.put(model.getCheck_code());
        	buffer.put(model.getSrc());
        	buffer.put(model.getDest());
        	buffer.put(model.getRemote_len());
        	buffer.put(model.getVersion());
        	buffer.put(model.getAddress());
        	buffer.put(model.getCrc16_code());
        }
        
        // flip sets the limit to the bytes written and moves the position back to 0, so the output
        // carries exactly the frame. Without it, the readable region would be the unwritten space
        // after the frame.
        buffer.flip();
        // write hands the buffer to the encoder output, and flush pushes it on toward the session
        // rather than leaving it queued.
        out.write(buffer);
        out.flush();
        buffer.free();
	}
	/**
	 * The encoder keeps no per-session state, so there is nothing to release.
	 */
	@Override
	public void dispose(IoSession session) throws Exception {
		
	}

}
