/*
 * Turns the byte stream of each connected session into message objects. decode gathers arriving
 * bytes in a per-session Context buffer, getValid cuts that buffer into frames, and doDecode hands
 * each frame to one field reader, which fills a model and writes it to the ProtocolDecoderOutput.
 * A frame starts with a type byte and a check code at offset 1, and its total length is the
 * unsigned byte at offset 14. The length picks the reader; for lengths 17 to 25 the check code
 * must match as well, while lengths 28 to 128 pick on length alone. Bytes of a frame still
 * arriving stay in the Context between calls, and dispose drops them when the session ends.
 */
package com.obtezo.socket.codeFactory;

import com.obtezo.socket.model.receive.BackBytes128;
import com.obtezo.socket.model.receive.BackBytes28;
import com.obtezo.socket.model.receive.BackBytes57;
import com.obtezo.socket.model.receive.BackBytes71;
import com.obtezo.socket.model.receive.BackBytes72;
import com.obtezo.socket.model.receive.BackBytes73;
import com.obtezo.socket.model.receive.BackBytes85;
import com.obtezo.socket.model.receive.BackBytes99;
import com.obtezo.socket.model.send.BackFunctionCode7_11;
import com.obtezo.socket.model.send.OrderFunctionCode0;
import com.obtezo.socket.model.send.OrderFunctionCode1;
import com.obtezo.socket.model.send.OrderFunctionCode16;
import com.obtezo.socket.model.send.OrderFunctionCode2_12_13;
import com.obtezo.socket.model.send.OrderFunctionCode3_10;
import com.obtezo.socket.model.send.OrderFunctionCode4;
import com.obtezo.socket.model.send.OrderFunctionCode5;
import com.obtezo.socket.model.send.OrderFunctionCode6;
import com.obtezo.socket.model.send.OrderFunctionCode9;

import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.AttributeKey;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * 服务器端   接受  将接受到的 新鱼缸 socket 进行解码
 */
public class ServerDecode implements ProtocolDecoder {

    /**
     * Session attribute key for the Context. getContext and dispose reach a session's buffer only
     * through this key, so sessions served by one ServerDecode never share buffered bytes.
     */
    private final AttributeKey CONTEXT = new AttributeKey(getClass(), "context");

    /**
     * Given to each Context that getContext creates for a session.
     */
    private final Charset charset;

    /**
     * Static, so one logger serves every instance. Only getValid writes to it, when a length byte
     * below 17 forces a one-byte skip.
     */
    private static Logger log = LoggerFactory.getLogger(ServerDecode.class);

    /**
     * Creates a new instance of ServerDecode.
     */
    public ServerDecode() {
        // The no-argument form takes the JVM's default charset, so this value depends on the
        // machine the server runs on.
        this(Charset.defaultCharset());
    }

    /**
     * Creates a new instance of ServerDecode.
     */
    public ServerDecode(Charset charset) {
        this.charset = charset;
    }

    /**
     * Returns this session's Context, creating and storing it on first use. The first decode call
     * for a session therefore starts with an empty buffer, and later calls find the bytes left
     * over from before.
     */
    private Context getContext(IoSession session) {
        Context ctx;
        ctx = (Context) session.getAttribute(CONTEXT);
        if (ctx == null) {
            ctx = new Context(charset);
            // Stored on the session itself, so the buffer lives until dispose removes the
            // attribute.
            session.setAttribute(CONTEXT, ctx);
        }
        return ctx;
    }

    /**
     * MINA calls this with each chunk read from the session, and a chunk may hold part of a frame,
     * exactly one frame or several. flip before parsing and compact after it keep the shared
     * buffer in write mode between calls, with the position just past the bytes not yet parsed.
     */
    @Override
    public void decode(IoSession session, IoBuffer in, ProtocolDecoderOutput out)
            throws Exception {
        final Context ctx = getContext(session);

        // New bytes land right after the partial frame that the previous call's compact moved to
        // the front.
        ctx.append(in);

        IoBuffer buf = ctx.getBuffer();

        // flip sets the limit to the end of the stored bytes and the position to 0, so getValid
        // reads from the oldest unparsed byte.
        buf.flip();


        // Every whole frame held is decoded. compact moves the bytes after the last of them, the
        // start of a frame still arriving, to the front, and the next append goes after them.
        try {
            // An exception from a reader still reaches MINA, but only after compact in the finally
            // has run. getSlice has already moved past the failing frame, so only the bytes after
            // that frame are kept.
            getValid(session, buf, out);
        } finally {
            buf.compact();
        }

    }

    /**
     * Parses as many whole frames as the buffer holds, starting at its position, and leaves the
     * position on the first byte not yet used. Each pass either consumes one frame, skips one byte
     * or stops, so the loop always ends.
     */
    private void getValid(IoSession session, IoBuffer buf,
                          ProtocolDecoderOutput out) {
        // A frame begins at the position. Fewer than 15 bytes, or fewer than the frame's length
        // byte at offset 14 counts, wait for the next read.
        while (buf.remaining() >= 15) {
            // Kept so the skip branch can move exactly one byte past the point where this attempt
            // began.
            int start = buf.position();
            // Counts the bytes from start to the end of the data, not the buffer's limit index; it
            // is compared with the frame length below.
            int limit = buf.remaining();
            // The byte is signed, which does not matter for codes 0 to 16.
            int check_code = buf.get(start + 1);
            // 报文长度字节按无符号读取
            int length = buf.get(start + 14) & 0xFF;
            // Example: a length byte of 57 with 40 bytes held stops the loop, compact keeps those
            // 40 bytes, and the next decode retries once more bytes arrive. Because this test
            // comes first and at least 15 bytes are always held here, a length of 15 or less never
            // waits. A length byte such as 200 that no reader handles still waits for all 200
            // bytes and then consumes them.
            if (limit < length) {
                break;
            } else if (length >= 17) {
                // getSlice hands the decoder this frame alone, read from offset 0 in wire order with
                // the type byte first, and moves the position to the next frame.
                doDecode(buf.getSlice(length), out, length, check_code);
            } else {
                // 17 is the shortest frame any decoder reads, so no frame begins here: the bytes
                // held are logged and the next byte is tried as a frame's start.
                log.error("length:【{}】,limit:【{}】,HexDump:【{}】", length, limit, buf.getHexDump());
                // Example: with a length byte of 3 and 20 bytes held, the position moves from
                // start to start + 1, and the next pass reads the old offset-1 byte as a type
                // byte. Every such step logs the remaining bytes again, so a run of stray bytes
                // produces one log line per byte.
                buf.position(start + 1);
            }
        }

    }

    /**
     * Picks one reader from the frame length and, for lengths 17 to 25, from the check code as
     * well. getValid moves past the frame before this runs. A known length with a check code that
     * does not match, for example 17 with code 5, therefore ends with the frame consumed and
     * nothing written.
     */
    private void doDecode(IoBuffer buf, ProtocolDecoderOutput out, int length, int check_code) {
        switch (length) {
            case 17:    //功能码6
                if (check_code == 6) {
                    functionCode6(buf, out);
                }
                break;
            case 18:    //功能码2 or 12 or 13
                if (check_code == 2 || check_code == 12 || check_code == 13) {
                    functionCode2_12_13(buf, out);
                }
                break;
            case 19:    //功能码3 or 10
                if (check_code == 3 || check_code == 10) {
                    functionCode3_10(buf, out);
                }
                break;
            case 20:    //功能码7
                if (check_code == 7) {
                    functionCode7(buf, out);
                }
                break;
            // Four layouts share 22 bytes, so here the check code alone tells them apart. Codes 4,
            // 5, 9 and 16 each read different fields from the same span between remote_len and the
            // checksum.
            case 22:    //功能码4 or 5 or 9 or 16
                if (check_code == 4) {
                    functionCode4(buf, out);
                } else if (check_code == 5) {
                    functionCode5(buf, out);
                } else if (check_code == 9) {
                    functionCode9(buf, out);
                } else if (check_code == 16) {
                    functionCode16(buf, out);
                }
                break;
            case 24:    //功能码1
                if (check_code == 1) {
                    functionCode1(buf, out);
                }
                break;
            case 25:    //功能码0
                if (check_code == 0) {
                    functionCode0(buf, out);
                }
                break;
            // From 28 bytes up, each length maps to exactly one reader and check_code is not
            // consulted. Any check code byte is accepted, and the reader stores it in the model.
            case 28:
                decode28(buf, out);
                break;
            case 57:
                decode57(buf, out);
                break;
            case 71:
                decode71(buf, out);
                break;
            case 72:
                decode72(buf, out);
                break;
            case 73:
                decode73(buf, out);
                break;
            case 85:
                decode85(buf, out);
                break;
            case 99:
                decode99(buf, out);
                break;
            case 128:
                decode128(buf, out);
                break;
            // Unknown lengths are dropped silently. getValid only logs length bytes under 17.
            default:
                break;
        }
    }

    //首次登陆   功能码 1
    private void functionCode1(IoBuffer buf, ProtocolDecoderOutput out) {
        //初始化 对象
        OrderFunctionCode1 model = new OrderFunctionCode1();

        //赋值
        //消息类型
        model.setType(buf.get());

        //校验码
        model.setCheck_code(buf.get());

        //源地址
        byte[] src = model.getSrc();

        // Reads a 24-byte frame in wire order: type, check code, src, dest, remote_len, vendor,
        // hardware type, version, login_ip and crc16_code. Each loop takes as many bytes as the
        // array returned by the model's getter holds. Changing a model array's length therefore
        // shifts every later field, and the field widths must still add up to the length the
        // switch requires. The readers below all follow this pattern.
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }

        // src goes back through setSrc, so the bytes reach the model whether getSrc returns the
        // model's own array or a copy.
        model.setSrc(src);

        //目的地址
        byte[] dest = model.getDest();

        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }

        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        //厂商
        model.setVendor(buf.get());

        //硬件型号
        model.setHardware_type(buf.get());

        //版本号
        model.setVersion(buf.get());

        //登录IP
        byte[] login_ip = model.getLogin_ip();

        // Suppose src and dest span 12 bytes together, which places remote_len on offset 14 where
        // getValid reads the length, and crc16_code is two bytes. The fixed fields then fill 15 +
        // 3 + 2 = 20 of the 24 bytes, leaving 4 for login_ip.
        for (int i = 0; i < login_ip.length; i++) {
            login_ip[i] = buf.get();
        }

        model.setLogin_ip(login_ip);

        // Unlike src, dest and login_ip, crc16_code gets no setter call after its loop. The
        // checksum bytes reach the model only through the array the getter returned.
        byte[] crc16_code = model.getCrc16_code();

        for (int i = 0; i < crc16_code.length; i++) {
            crc16_code[i] = buf.get();
        }
        // out.write queues the model, and MINA's codec filter passes queued messages on to the
        // next filter or the handler. Each frame yields at most one object.
        out.write(model);

    }

    //功能码0   校准时间
    private void functionCode0(IoBuffer buf, ProtocolDecoderOutput out) {
        // Reads the 25-byte frame whose payload is one eight-byte time value. getLong reads it
        // high byte first, IoBuffer's default order, and as a signed long. With a 12-byte src and
        // dest span and a 2-byte checksum, the frame adds up to 15 + 8 + 2 = 25.
        OrderFunctionCode0 model = new OrderFunctionCode0();

        //消息类型
        model.setType(buf.get());

        //校验码
        model.setCheck_code(buf.get());

        //获取 源地址，并赋值
        byte[] src = model.getSrc();
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }
        model.setSrc(src);

        //目的地址
        byte[] dest = model.getDest();
        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }
        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        //时间,长整型
        model.setLongtime(buf.getLong());


        byte[] crc16_code = model.getCrc16_code();

        for (int i = 0; i < crc16_code.length; i++) {
            crc16_code[i] = buf.get();
        }
        out.write(model);
    }

    //功能码 6
    private void functionCode6(IoBuffer buf, ProtocolDecoderOutput out) {
        //初始化 对象
        OrderFunctionCode6 model = new OrderFunctionCode6();

        //赋值
        //消息类型
        model.setType(buf.get());

        //校验码
        model.setCheck_code(buf.get());

        //源地址
        byte[] src = model.getSrc();

        // Reads the shortest frame, 17 bytes, which has nothing between remote_len and crc16_code.
        // With src and dest spanning 12 bytes and a 2-byte checksum, that is 15 + 2 = 17.
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }

        model.setSrc(src);

        //目的地址
        byte[] dest = model.getDest();

        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }

        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        byte[] crc16_code = model.getCrc16_code();

        for (int i = 0; i < crc16_code.length; i++) {
            crc16_code[i] = buf.get();
        }
        out.write(model);
    }

    //功能码 2,12,13
    private void functionCode2_12_13(IoBuffer buf, ProtocolDecoderOutput out) {
        //初始化 对象
        OrderFunctionCode2_12_13 model = new OrderFunctionCode2_12_13();

        //赋值
        //消息类型
        model.setType(buf.get());

        //校验码
        model.setCheck_code(buf.get());

        //源地址
        byte[] src = model.getSrc();

        // One 18-byte layout serves check codes 2, 12 and 13. The model keeps the code read from
        // the frame, so consumers tell the three apart by check_code. The single byte after
        // remote_len goes to parameter.
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }

        model.setSrc(src);

        //目的地址
        byte[] dest = model.getDest();

        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }

        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        //预留参数
        model.setParameter(buf.get());

        byte[] crc16_code = model.getCrc16_code();

        for (int i = 0; i < crc16_code.length; i++) {
            crc16_code[i] = buf.get();
        }
        out.write(model);
    }

    //功能码 3,10
    private void functionCode3_10(IoBuffer buf, ProtocolDecoderOutput out) {
        //初始化 对象
        OrderFunctionCode3_10 model = new OrderFunctionCode3_10();

        //赋值
        //消息类型
        model.setType(buf.get());

        //校验码  
        model.setCheck_code(buf.get());

        //源地址
        byte[] src = model.getSrc();

        // Serves check codes 3 and 10 with a 19-byte layout. A device number byte and an on/off
        // byte follow remote_len, two bytes more than functionCode6's frame.
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }

        model.setSrc(src);

        //目的地址
        byte[] dest = model.getDest();

        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }

        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        //设备编号
        model.setNumber(buf.get());

        //开关
        model.setOnoff(buf.get());

        byte[] crc16_code = model.getCrc16_code();

        for (int i = 0; i < crc16_code.length; i++) {
            crc16_code[i] = buf.get();
        }
        out.write(model);
    }

    //功能码 7
    private void functionCode7(IoBuffer buf, ProtocolDecoderOutput out) {
        //初始化 对象
        BackFunctionCode7_11 model = new BackFunctionCode7_11();

        //赋值
        //消息类型
        model.setType(buf.get());

        //校验码  
        model.setCheck_code(buf.get());

        //源地址
        byte[] src = model.getSrc();

        // doDecode routes only check code 7 here. Status, vendor and hardware type follow
        // remote_len, three single bytes, which gives 20 bytes once the checksum is added.
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }

        model.setSrc(src);

        //目的地址
        byte[] dest = model.getDest();

        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }

        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        //状态
        model.setStatus(buf.get());

        //厂商
        model.setVender(buf.get());

        //硬件型号
        model.setHardware_type(buf.get());

        byte[] crc16_code = model.getCrc16_code();

        for (int i = 0; i < crc16_code.length; i++) {
            crc16_code[i] = buf.get();
        }
        out.write(model);
    }

    //功能码 5 
    private void functionCode5(IoBuffer buf, ProtocolDecoderOutput out) {
        //初始化一个对象
        OrderFunctionCode5 model = new OrderFunctionCode5();

        //赋值
        //消息类型
        model.setType(buf.get());

        //校验码  
        model.setCheck_code(buf.get());

        //源地址
        byte[] src = model.getSrc();

        // The two limits are read with getShort: two bytes, high byte first, signed. Bytes 0x01
        // 0x2C give 300, while 0xFF 0xFF give -1 rather than 65535. With the on/off byte, the
        // payload is 1 + 2 + 2 = 5 bytes, matching the 22 the switch requires.
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }

        model.setSrc(src);

        //目的地址
        byte[] dest = model.getDest();

        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }

        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        //开关
        model.setOnoff(buf.get());

        //最低温度 2个字节
        model.setLow_wendu(buf.getShort());

        //最高温度 2个字节
        model.setHight_wendu(buf.getShort());

        byte[] crc16_code = model.getCrc16_code();

        for (int i = 0; i < crc16_code.length; i++) {
            crc16_code[i] = buf.get();
        }
        out.write(model);
    }

    //功能码 9 
    private void functionCode9(IoBuffer buf, ProtocolDecoderOutput out) {
        //初始化一个对象
        OrderFunctionCode9 model = new OrderFunctionCode9();

        //赋值
        //消息类型
        model.setType(buf.get());

        //校验码  
        model.setCheck_code(buf.get());

        //源地址
        byte[] src = model.getSrc();

        // Shares length 22 with codes 4, 5 and 16. After remote_len come warn_type and two signed
        // shorts read high byte first, five bytes in all, the same span functionCode5 uses.
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }

        model.setSrc(src);

        //目的地址
        byte[] dest = model.getDest();

        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }

        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        //报警类型
        model.setWarn_type(buf.get());

        //温度 2个字节
        model.setWendu(buf.getShort());

        //报警温度 2个字节
        model.setWarn_wendu(buf.getShort());

        byte[] crc16_code = model.getCrc16_code();

        for (int i = 0; i < crc16_code.length; i++) {
            crc16_code[i] = buf.get();
        }
        out.write(model);
    }

    //功能码 16 
    private void functionCode16(IoBuffer buf, ProtocolDecoderOutput out) {
        //初始化一个对象
        OrderFunctionCode16 model = new OrderFunctionCode16();

        //赋值
        //消息类型
        model.setType(buf.get());

        //校验码  
        model.setCheck_code(buf.get());

        //源地址
        byte[] src = model.getSrc();

        // Also 22 bytes: version, a two-byte year, month and day, five bytes between remote_len
        // and the checksum. The year is a signed short read high byte first, so bytes 0x00 0x7F
        // give 127.
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }

        model.setSrc(src);

        //目的地址
        byte[] dest = model.getDest();

        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }

        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        //版本号
        model.setVersion(buf.get());

        //年份 2个字节
        model.setYear(buf.getShort());

        //月 1个
        model.setMonth(buf.get());

        //日  1个 
        model.setDay(buf.get());

        byte[] crc16_code = model.getCrc16_code();

        for (int i = 0; i < crc16_code.length; i++) {
            crc16_code[i] = buf.get();
        }
        out.write(model);
    }

    //功能码 4 
    private void functionCode4(IoBuffer buf, ProtocolDecoderOutput out) {
        //初始化一个对象
        OrderFunctionCode4 model = new OrderFunctionCode4();

        //赋值
        //消息类型
        model.setType(buf.get());

        //校验码  
        model.setCheck_code(buf.get());

        //源地址
        byte[] src = model.getSrc();

        // Also 22 bytes: a timer number byte, then timer_time, whose length the model decides.
        // With 4 bytes the frame adds up to 15 + 1 + 4 + 2 = 22, the same time width the status
        // readers below imply for each timer.
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }

        model.setSrc(src);

        //目的地址
        byte[] dest = model.getDest();

        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }

        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        //定时器编号
        model.setTimer_number(buf.get());

        byte[] timer_time = model.getTimer_time();

        for (int i = 0; i < timer_time.length; i++) {
            timer_time[i] = buf.get();
        }
        // setTimer_time hands the filled array back, so the time bytes reach the model whether or
        // not the getter returned the model's own array.
        model.setTimer_time(timer_time);

        byte[] crc16_code = model.getCrc16_code();

        for (int i = 0; i < crc16_code.length; i++) {
            crc16_code[i] = buf.get();
        }
        out.write(model);
    }

    //长度为 28的报文
    private void decode28(IoBuffer buf, ProtocolDecoderOutput out) {
        // Reads a 28-byte status frame with no timers. After remote_len come two signed shorts,
        // three single bytes and two more shorts, 11 bytes in all, so the frame is 15 + 11 + 2 =
        // 28. This length is not filtered by check code.
        BackBytes28 model = new BackBytes28();

        //消息类型 
        model.setType(buf.get());

        //校验码
        model.setCheck_code(buf.get());

        //获取 源地址，并赋值
        byte[] src = model.getSrc();
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }
        model.setSrc(src);

        byte[] dest = model.getDest();
        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }
        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        // 水温
        model.setWendu(buf.getShort());

        // ph值
        model.setPh_value(buf.getShort());

        // 灯亮度
        model.setLightness(buf.get());

        //沙灯（亮度）
        model.setSarkLamp(buf.get());

        //温度警报开关
        model.setWarn_onoff(buf.get());

        //最低温度
        model.setLow_wendu(buf.getShort());

        //最高温度
        model.setHigh_wendu(buf.getShort());

        // 校验
        byte[] crc16_code = model.getCrc16_code();

        for (int j = 0; j < crc16_code.length; j++) {
            crc16_code[j] = buf.get();
        }
        out.write(model);
    }

    //长度为 57的报文
    private void decode57(IoBuffer buf, ProtocolDecoderOutput out) {
        // Reads a 57-byte frame: work mode, two device number and on/off pairs, four timer
        // records, then the same 11-byte status tail as decode28. Each timer record is a number
        // byte, an on/off byte and a time array. With 4-byte times the frame sums to 15 + 1 + 4 +
        // 4 × 6 + 11 + 2 = 57.
        BackBytes57 model = new BackBytes57();

        //消息类型 
        model.setType(buf.get());

        //校验码
        model.setCheck_code(buf.get());

        byte[] src = model.getSrc();
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }
        model.setSrc(src);

        byte[] dest = model.getDest();
        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }
        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        // 工作模式
        model.setWork_model(buf.get());

        //设备1
        model.setNumber1(buf.get());
        model.setOnoff1(buf.get());
        model.setNumber2(buf.get());
        model.setOnoff2(buf.get());

        //定时
        byte timer_number1 = model.getTimer_number1(); //定时器1 设备 编号
        byte timer_number2 = model.getTimer_number2(); //定时器2 设备 编号
        byte timer_number3 = model.getTimer_number3(); //定时器3 设备 编号
        byte timer_number4 = model.getTimer_number4(); //定时器4 设备 编号
        byte timer_onoff1 = model.getTimer_onoff1();  //定时器1 设备 开关
        byte timer_onoff2 = model.getTimer_onoff2();  //定时器2 设备 开关
        byte timer_onoff3 = model.getTimer_onoff3();  //定时器3 设备 开关
        byte timer_onoff4 = model.getTimer_onoff4();  //定时器4 设备 开关
        byte[] timer_time1 = model.getTimer_time1(); //定时器1 时间
        byte[] timer_time2 = model.getTimer_time2(); //定时器2 时间
        byte[] timer_time3 = model.getTimer_time3(); //定时器3 时间
        byte[] timer_time4 = model.getTimer_time4(); //定时器4 时间

        //循环获取数据
        byte[] timer_numbers = new byte[]{
            timer_number1, timer_number2, timer_number3, timer_number4
        }; //定时器设备编号
        byte[] timer_onoffs = new byte[]{
            timer_onoff1, timer_onoff2, timer_onoff3, timer_onoff4
        };  //定时器开关
        // timers holds the very arrays the getters returned, so the loop below writes into them.
        // The byte locals above only seed timer_numbers and timer_onoffs, and the loop replaces
        // every element.
        byte[][] timers = new byte[][]{
            timer_time1, timer_time2, timer_time3, timer_time4
        }; //定时器时间

        // Records are interleaved on the wire: number, on/off, then the time bytes for timer 1,
        // before any byte of timer 2. That is why the three arrays are filled together in one
        // pass. Reading all numbers first would shift every later field.
        for (int i = 0; i < timers.length; i++) {  //循环数据的个数 4个
            timer_numbers[i] = buf.get();
            timer_onoffs[i] = buf.get();
            for (int j = 0; j < timers[i].length; j++) {
                timers[i][j] = buf.get();
            }
        }
        //获取数据的对象，并赋值
        model.setTimer_number1(timer_numbers[0]);
        model.setTimer_number2(timer_numbers[1]);
        model.setTimer_number3(timer_numbers[2]);
        model.setTimer_number4(timer_numbers[3]);

        model.setTimer_onoff1(timer_onoffs[0]);
        model.setTimer_onoff2(timer_onoffs[1]);
        model.setTimer_onoff3(timer_onoffs[2]);
        model.setTimer_onoff4(timer_onoffs[3]);

        // The time arrays go back through their setters, so the filled bytes reach the model even
        // if the getters handed out copies.
        model.setTimer_time1(timers[0]);
        model.setTimer_time2(timers[1]);
        model.setTimer_time3(timers[2]);
        model.setTimer_time4(timers[3]);


        // 水温
        model.setWendu(buf.getShort());

        // ph值
        model.setPh_value(buf.getShort());

        // 灯亮度
        model.setLightness(buf.get());

        //沙灯（亮度）
        model.setSarkLamp(buf.get());

        //温度警报开关
        model.setWarn_onoff(buf.get());

        //最低温度
        model.setLow_wendu(buf.getShort());

        //最高温度
        model.setHigh_wendu(buf.getShort());

        // 校验
        byte[] crc16_code = model.getCrc16_code();

        for (int j = 0; j < crc16_code.length; j++) {
            crc16_code[j] = buf.get();
        }

        out.write(model);
    }

    //长度为 71的报文
    private void decode71(IoBuffer buf, ProtocolDecoderOutput out) {
        // Same scheme as decode57, widened to three device pairs and six timer records. With
        // 4-byte times the frame adds up to 15 + 1 + 6 + 6 × 6 + 11 + 2 = 71.
        BackBytes71 model = new BackBytes71();

        //消息类型 
        model.setType(buf.get());

        //校验码
        model.setCheck_code(buf.get());

        byte[] src = model.getSrc();
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }
        model.setSrc(src);

        byte[] dest = model.getDest();
        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }
        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        // 工作模式
        model.setWork_model(buf.get());

        //设备1
        model.setNumber1(buf.get());
        model.setOnoff1(buf.get());
        model.setNumber2(buf.get());
        model.setOnoff2(buf.get());
        model.setNumber3(buf.get());
        model.setOnoff3(buf.get());

        //定时
        byte timer_number1 = model.getTimer_number1(); //定时器1 设备 编号
        byte timer_number2 = model.getTimer_number2(); //定时器2 设备 编号
        byte timer_number3 = model.getTimer_number3(); //定时器3 设备 编号
        byte timer_number4 = model.getTimer_number4(); //定时器4 设备 编号
        byte timer_number5 = model.getTimer_number5(); //定时器5 设备 编号
        byte timer_number6 = model.getTimer_number6(); //定时器6 设备 编号
        byte timer_onoff1 = model.getTimer_onoff1();  //定时器1 设备 开关
        byte timer_onoff2 = model.getTimer_onoff2();  //定时器2 设备 开关
        byte timer_onoff3 = model.getTimer_onoff3();  //定时器3 设备 开关
        byte timer_onoff4 = model.getTimer_onoff4();  //定时器4 设备 开关
        byte timer_onoff5 = model.getTimer_onoff5();  //定时器5 设备 开关
        byte timer_onoff6 = model.getTimer_onoff6();  //定时器6 设备 开关
        byte[] timer_time1 = model.getTimer_time1(); //定时器1 时间
        byte[] timer_time2 = model.getTimer_time2(); //定时器2 时间
        byte[] timer_time3 = model.getTimer_time3(); //定时器3 时间
        byte[] timer_time4 = model.getTimer_time4(); //定时器4 时间
        byte[] timer_time5 = model.getTimer_time5(); //定时器5 时间
        byte[] timer_time6 = model.getTimer_time6(); //定时器6 时间

        //循环获取数据
        byte[] timer_numbers = new byte[]{
            timer_number1, timer_number2, timer_number3,
            timer_number4, timer_number5, timer_number6
        }; //定时器设备编号
        byte[] timer_onoffs = new byte[]{
            timer_onoff1, timer_onoff2, timer_onoff3,
            timer_onoff4, timer_onoff5, timer_onoff6
        };  //定时器开关
        byte[][] timers = new byte[][]{
            timer_time1, timer_time2, timer_time3,
            timer_time4, timer_time5, timer_time6
        }; //定时器时间

        // The record count comes from timers.length, so all six arrays built above must be listed.
        // With 4-byte times the six records take 36 bytes.
        for (int i = 0; i < timers.length; i++) {  //循环数据的个数 6个
            timer_numbers[i] = buf.get();
            timer_onoffs[i] = buf.get();
            for (int j = 0; j < timers[i].length; j++) {
                timers[i][j] = buf.get();
            }
        }
        //获取数据的对象，并赋值
        model.setTimer_number1(timer_numbers[0]);
        model.setTimer_number2(timer_numbers[1]);
        model.setTimer_number3(timer_numbers[2]);
        model.setTimer_number4(timer_numbers[3]);
        model.setTimer_number5(timer_numbers[4]);
        model.setTimer_number6(timer_numbers[5]);

        model.setTimer_onoff1(timer_onoffs[0]);
        model.setTimer_onoff2(timer_onoffs[1]);
        model.setTimer_onoff3(timer_onoffs[2]);
        model.setTimer_onoff4(timer_onoffs[3]);
        model.setTimer_onoff5(timer_onoffs[4]);
        model.setTimer_onoff6(timer_onoffs[5]);

        model.setTimer_time1(timers[0]);
        model.setTimer_time2(timers[1]);
        model.setTimer_time3(timers[2]);
        model.setTimer_time4(timers[3]);
        model.setTimer_time5(timers[4]);
        model.setTimer_time6(timers[5]);

        // 水温
        model.setWendu(buf.getShort());

        // ph值
        model.setPh_value(buf.getShort());

        // 灯亮度
        model.setLightness(buf.get());

        //沙灯（亮度）
        model.setSarkLamp(buf.get());

        //温度警报开关
        model.setWarn_onoff(buf.get());

        //最低温度
        model.setLow_wendu(buf.getShort());

        //最高温度
        model.setHigh_wendu(buf.getShort());

        // 校验
        byte[] crc16_code = model.getCrc16_code();

        for (int j = 0; j < crc16_code.length; j++) {
            crc16_code[j] = buf.get();
        }

        out.write(model);
    }

    //长度为 72的报文
    private void decode72(IoBuffer buf, ProtocolDecoderOutput out) {
        // Differs from decode71 at both ends. There is no work mode byte but a fourth device pair,
        // and the tail holds heatStatus, wendu, heatWendu, warn_onoff, both limits and parameter
        // instead of the ph and lightness bytes. That gives 15 + 8 + 36 + 11 + 2 = 72.
        BackBytes72 model = new BackBytes72();

        //消息类型 
        model.setType(buf.get());

        //校验码
        model.setCheck_code(buf.get());

        byte[] src = model.getSrc();
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }
        model.setSrc(src);

        byte[] dest = model.getDest();
        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }
        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        //设备1
        model.setNumber1(buf.get());
        model.setOnoff1(buf.get());
        model.setNumber2(buf.get());
        model.setOnoff2(buf.get());
        model.setNumber3(buf.get());
        model.setOnoff3(buf.get());

        //设备4
        model.setNumber4(buf.get());
        model.setOnoff4(buf.get());

        //定时
        byte timer_number1 = model.getTimer_number1(); //定时器1 设备 编号
        byte timer_number2 = model.getTimer_number2(); //定时器2 设备 编号
        byte timer_number3 = model.getTimer_number3(); //定时器3 设备 编号
        byte timer_number4 = model.getTimer_number4(); //定时器4 设备 编号
        byte timer_number5 = model.getTimer_number5(); //定时器5 设备 编号
        byte timer_number6 = model.getTimer_number6(); //定时器6 设备 编号
        byte timer_onoff1 = model.getTimer_onoff1();  //定时器1 设备 开关
        byte timer_onoff2 = model.getTimer_onoff2();  //定时器2 设备 开关
        byte timer_onoff3 = model.getTimer_onoff3();  //定时器3 设备 开关
        byte timer_onoff4 = model.getTimer_onoff4();  //定时器4 设备 开关
        byte timer_onoff5 = model.getTimer_onoff5();  //定时器5 设备 开关
        byte timer_onoff6 = model.getTimer_onoff6();  //定时器6 设备 开关
        byte[] timer_time1 = model.getTimer_time1(); //定时器1 时间
        byte[] timer_time2 = model.getTimer_time2(); //定时器2 时间
        byte[] timer_time3 = model.getTimer_time3(); //定时器3 时间
        byte[] timer_time4 = model.getTimer_time4(); //定时器4 时间
        byte[] timer_time5 = model.getTimer_time5(); //定时器5 时间
        byte[] timer_time6 = model.getTimer_time6(); //定时器6 时间

        //循环获取数据
        byte[] timer_numbers = new byte[]{
            timer_number1, timer_number2, timer_number3,
            timer_number4, timer_number5, timer_number6
        }; //定时器设备编号
        byte[] timer_onoffs = new byte[]{
            timer_onoff1, timer_onoff2, timer_onoff3,
            timer_onoff4, timer_onoff5, timer_onoff6
        };  //定时器开关
        byte[][] timers = new byte[][]{
            timer_time1, timer_time2, timer_time3,
            timer_time4, timer_time5, timer_time6
        }; //定时器时间

        // Same interleaved read as decode71: six records of number, on/off and time bytes, in wire
        // order.
        for (int i = 0; i < timers.length; i++) {  //循环数据的个数 6个
            timer_numbers[i] = buf.get();
            timer_onoffs[i] = buf.get();
            for (int j = 0; j < timers[i].length; j++) {
                timers[i][j] = buf.get();
            }
        }
        //获取数据的对象，并赋值
        model.setTimer_number1(timer_numbers[0]);
        model.setTimer_number2(timer_numbers[1]);
        model.setTimer_number3(timer_numbers[2]);
        model.setTimer_number4(timer_numbers[3]);
        model.setTimer_number5(timer_numbers[4]);
        model.setTimer_number6(timer_numbers[5]);

        model.setTimer_onoff1(timer_onoffs[0]);
        model.setTimer_onoff2(timer_onoffs[1]);
        model.setTimer_onoff3(timer_onoffs[2]);
        model.setTimer_onoff4(timer_onoffs[3]);
        model.setTimer_onoff5(timer_onoffs[4]);
        model.setTimer_onoff6(timer_onoffs[5]);

        model.setTimer_time1(timers[0]);
        model.setTimer_time2(timers[1]);
        model.setTimer_time3(timers[2]);
        model.setTimer_time4(timers[3]);
        model.setTimer_time5(timers[4]);
        model.setTimer_time6(timers[5]);

        //水温控制  工作模式
        model.setHeatStatus(buf.get());

        // 水温
        model.setWendu(buf.getShort());

        // 温度设定
        model.setHeatWendu(buf.getShort());

        //温度警报开关
        model.setWarn_onoff(buf.get());

        //最低温度
        model.setLow_wendu(buf.getShort());

        //最高温度
        model.setHigh_wendu(buf.getShort());

        //预留参数
        model.setParameter(buf.get());

        // 校验
        byte[] crc16_code = model.getCrc16_code();

        for (int j = 0; j < crc16_code.length; j++) {
            crc16_code[j] = buf.get();
        }

        out.write(model);
    }

    //长度为 73的报文
    private void decode73(IoBuffer buf, ProtocolDecoderOutput out) {
        // Like decode72 but with a fifth device pair and no parameter byte before the checksum: 15
        // + 10 + 36 + 10 + 2 = 73. It is one byte longer than decode72, and that length alone is
        // what lets the switch tell the two apart.
        BackBytes73 model = new BackBytes73();

        //消息类型 
        model.setType(buf.get());

        //校验码
        model.setCheck_code(buf.get());

        //获取 源地址，并赋值
        byte[] src = model.getSrc();
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }
        model.setSrc(src);

        byte[] dest = model.getDest();
        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }
        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        //设备1
        model.setNumber1(buf.get());
        model.setOnoff1(buf.get());
        model.setNumber2(buf.get());
        model.setOnoff2(buf.get());
        model.setNumber3(buf.get());
        model.setOnoff3(buf.get());

        //设备4,5
        model.setNumber4(buf.get());
        model.setOnoff4(buf.get());
        model.setNumber5(buf.get());
        model.setOnoff5(buf.get());

        //定时
        byte timer_number1 = model.getTimer_number1(); //定时器1 设备 编号
        byte timer_number2 = model.getTimer_number2(); //定时器2 设备 编号
        byte timer_number3 = model.getTimer_number3(); //定时器3 设备 编号
        byte timer_number4 = model.getTimer_number4(); //定时器4 设备 编号
        byte timer_number5 = model.getTimer_number5(); //定时器5 设备 编号
        byte timer_number6 = model.getTimer_number6(); //定时器6 设备 编号
        byte timer_onoff1 = model.getTimer_onoff1();  //定时器1 设备 开关
        byte timer_onoff2 = model.getTimer_onoff2();  //定时器2 设备 开关
        byte timer_onoff3 = model.getTimer_onoff3();  //定时器3 设备 开关
        byte timer_onoff4 = model.getTimer_onoff4();  //定时器4 设备 开关
        byte timer_onoff5 = model.getTimer_onoff5();  //定时器5 设备 开关
        byte timer_onoff6 = model.getTimer_onoff6();  //定时器6 设备 开关
        byte[] timer_time1 = model.getTimer_time1(); //定时器1 时间
        byte[] timer_time2 = model.getTimer_time2(); //定时器2 时间
        byte[] timer_time3 = model.getTimer_time3(); //定时器3 时间
        byte[] timer_time4 = model.getTimer_time4(); //定时器4 时间
        byte[] timer_time5 = model.getTimer_time5(); //定时器5 时间
        byte[] timer_time6 = model.getTimer_time6(); //定时器6 时间

        //循环获取数据
        byte[] timer_numbers = new byte[]{
            timer_number1, timer_number2, timer_number3,
            timer_number4, timer_number5, timer_number6
        }; //定时器设备编号
        byte[] timer_onoffs = new byte[]{
            timer_onoff1, timer_onoff2, timer_onoff3,
            timer_onoff4, timer_onoff5, timer_onoff6
        };  //定时器开关
        byte[][] timers = new byte[][]{
            timer_time1, timer_time2, timer_time3,
            timer_time4, timer_time5, timer_time6
        }; //定时器时间

        // Six records again. Here they start two bytes later than in decode72 because of the fifth
        // device pair.
        for (int i = 0; i < timers.length; i++) {  //循环数据的个数 6个
            timer_numbers[i] = buf.get();
            timer_onoffs[i] = buf.get();
            for (int j = 0; j < timers[i].length; j++) {
                timers[i][j] = buf.get();
            }
        }
        //获取数据的对象，并赋值
        model.setTimer_number1(timer_numbers[0]);
        model.setTimer_number2(timer_numbers[1]);
        model.setTimer_number3(timer_numbers[2]);
        model.setTimer_number4(timer_numbers[3]);
        model.setTimer_number5(timer_numbers[4]);
        model.setTimer_number6(timer_numbers[5]);

        model.setTimer_onoff1(timer_onoffs[0]);
        model.setTimer_onoff2(timer_onoffs[1]);
        model.setTimer_onoff3(timer_onoffs[2]);
        model.setTimer_onoff4(timer_onoffs[3]);
        model.setTimer_onoff5(timer_onoffs[4]);
        model.setTimer_onoff6(timer_onoffs[5]);

        model.setTimer_time1(timers[0]);
        model.setTimer_time2(timers[1]);
        model.setTimer_time3(timers[2]);
        model.setTimer_time4(timers[3]);
        model.setTimer_time5(timers[4]);
        model.setTimer_time6(timers[5]);

        //水温控制  工作模式
        model.setHeatStatus(buf.get());

        // 水温
        model.setWendu(buf.getShort());

        // 温度设定
        model.setHeatWendu(buf.getShort());

        //温度警报开关
        model.setWarn_onoff(buf.get());

        //最低温度
        model.setLow_wendu(buf.getShort());

        //最高温度
        model.setHigh_wendu(buf.getShort());

        // 校验
        byte[] crc16_code = model.getCrc16_code();

        for (int j = 0; j < crc16_code.length; j++) {
            crc16_code[j] = buf.get();
        }

        out.write(model);
    }

    //长度为 85的报文
    private void decode85(IoBuffer buf, ProtocolDecoderOutput out) {
        // Work mode, four device pairs and eight timer records, with decode57's 11-byte tail. That
        // gives 15 + 1 + 8 + 8 × 6 + 11 + 2 = 85.
        BackBytes85 model = new BackBytes85();

        //消息类型 
        model.setType(buf.get());

        //校验码
        model.setCheck_code(buf.get());

        byte[] src = model.getSrc();
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }
        model.setSrc(src);

        byte[] dest = model.getDest();
        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }
        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        // 工作模式
        model.setWork_model(buf.get());

        //设备1
        model.setNumber1(buf.get());
        model.setOnoff1(buf.get());
        model.setNumber2(buf.get());
        model.setOnoff2(buf.get());
        model.setNumber3(buf.get());
        model.setOnoff3(buf.get());
        model.setNumber4(buf.get());
        model.setOnoff4(buf.get());

        //定时
        byte timer_number1 = model.getTimer_number1(); //定时器1 设备 编号
        byte timer_number2 = model.getTimer_number2(); //定时器2 设备 编号
        byte timer_number3 = model.getTimer_number3(); //定时器3 设备 编号
        byte timer_number4 = model.getTimer_number4(); //定时器4 设备 编号
        byte timer_number5 = model.getTimer_number5(); //定时器5 设备 编号
        byte timer_number6 = model.getTimer_number6(); //定时器6 设备 编号
        byte timer_number7 = model.getTimer_number7(); //定时器7 设备 编号
        byte timer_number8 = model.getTimer_number8(); //定时器8 设备 编号
        byte timer_onoff1 = model.getTimer_onoff1();  //定时器1 设备 开关
        byte timer_onoff2 = model.getTimer_onoff2();  //定时器2 设备 开关
        byte timer_onoff3 = model.getTimer_onoff3();  //定时器3 设备 开关
        byte timer_onoff4 = model.getTimer_onoff4();  //定时器4 设备 开关
        byte timer_onoff5 = model.getTimer_onoff5();  //定时器5 设备 开关
        byte timer_onoff6 = model.getTimer_onoff6();  //定时器6 设备 开关
        byte timer_onoff7 = model.getTimer_onoff7();  //定时器7 设备 开关
        byte timer_onoff8 = model.getTimer_onoff8();  //定时器8 设备 开关
        byte[] timer_time1 = model.getTimer_time1(); //定时器1 时间
        byte[] timer_time2 = model.getTimer_time2(); //定时器2 时间
        byte[] timer_time3 = model.getTimer_time3(); //定时器3 时间
        byte[] timer_time4 = model.getTimer_time4(); //定时器4 时间
        byte[] timer_time5 = model.getTimer_time5(); //定时器5 时间
        byte[] timer_time6 = model.getTimer_time6(); //定时器6 时间
        byte[] timer_time7 = model.getTimer_time7(); //定时器7 时间
        byte[] timer_time8 = model.getTimer_time8(); //定时器8 时间

        //循环获取数据
        byte[] timer_numbers = new byte[]{
            timer_number1, timer_number2, timer_number3,
            timer_number4, timer_number5, timer_number6,
            timer_number7, timer_number8
        }; //定时器设备编号
        byte[] timer_onoffs = new byte[]{
            timer_onoff1, timer_onoff2, timer_onoff3,
            timer_onoff4, timer_onoff5, timer_onoff6,
            timer_onoff7, timer_onoff8
        };  //定时器开关
        byte[][] timers = new byte[][]{
            timer_time1, timer_time2, timer_time3,
            timer_time4, timer_time5, timer_time6,
            timer_time7, timer_time8
        }; //定时器时间

        // Eight interleaved records, 48 bytes with 4-byte times.
        for (int i = 0; i < timers.length; i++) {  //循环数据的个数 8个
            timer_numbers[i] = buf.get();
            timer_onoffs[i] = buf.get();
            for (int j = 0; j < timers[i].length; j++) {
                timers[i][j] = buf.get();
            }
        }
        //获取数据的对象，并赋值
        model.setTimer_number1(timer_numbers[0]);
        model.setTimer_number2(timer_numbers[1]);
        model.setTimer_number3(timer_numbers[2]);
        model.setTimer_number4(timer_numbers[3]);
        model.setTimer_number5(timer_numbers[4]);
        model.setTimer_number6(timer_numbers[5]);
        model.setTimer_number7(timer_numbers[6]);
        model.setTimer_number8(timer_numbers[7]);

        model.setTimer_onoff1(timer_onoffs[0]);
        model.setTimer_onoff2(timer_onoffs[1]);
        model.setTimer_onoff3(timer_onoffs[2]);
        model.setTimer_onoff4(timer_onoffs[3]);
        model.setTimer_onoff5(timer_onoffs[4]);
        model.setTimer_onoff6(timer_onoffs[5]);
        model.setTimer_onoff7(timer_onoffs[6]);
        model.setTimer_onoff8(timer_onoffs[7]);

        model.setTimer_time1(timers[0]);
        model.setTimer_time2(timers[1]);
        model.setTimer_time3(timers[2]);
        model.setTimer_time4(timers[3]);
        model.setTimer_time5(timers[4]);
        model.setTimer_time6(timers[5]);
        model.setTimer_time7(timers[6]);
        model.setTimer_time8(timers[7]);

        // 水温
        model.setWendu(buf.getShort());

        // ph值
        model.setPh_value(buf.getShort());

        // 灯亮度
        model.setLightness(buf.get());

        //沙灯（亮度）
        model.setSarkLamp(buf.get());

        //温度警报开关
        model.setWarn_onoff(buf.get());

        //最低温度
        model.setLow_wendu(buf.getShort());

        //最高温度
        model.setHigh_wendu(buf.getShort());

        // 校验
        byte[] crc16_code = model.getCrc16_code();

        for (int j = 0; j < crc16_code.length; j++) {
            crc16_code[j] = buf.get();
        }

        out.write(model);
    }

    //长度为 99的报文
    private void decode99(IoBuffer buf, ProtocolDecoderOutput out) {
        // Work mode, five device pairs and ten timer records with the same 11-byte tail: 15 + 1 +
        // 10 + 10 × 6 + 11 + 2 = 99.
        BackBytes99 model = new BackBytes99();

        //消息类型 
        model.setType(buf.get());

        //校验码
        model.setCheck_code(buf.get());

        byte[] src = model.getSrc();
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }
        model.setSrc(src);

        byte[] dest = model.getDest();
        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }
        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        // 工作模式
        model.setWork_model(buf.get());

        //设备1
        model.setNumber1(buf.get());
        model.setOnoff1(buf.get());
        model.setNumber2(buf.get());
        model.setOnoff2(buf.get());
        model.setNumber3(buf.get());
        model.setOnoff3(buf.get());
        model.setNumber4(buf.get());
        model.setOnoff4(buf.get());
        model.setNumber5(buf.get());
        model.setOnoff5(buf.get());

        //定时
        byte timer_number1 = model.getTimer_number1(); //定时器1 设备 编号
        byte timer_number2 = model.getTimer_number2(); //定时器2 设备 编号
        byte timer_number3 = model.getTimer_number3(); //定时器3 设备 编号
        byte timer_number4 = model.getTimer_number4(); //定时器4 设备 编号
        byte timer_number5 = model.getTimer_number5(); //定时器5 设备 编号
        byte timer_number6 = model.getTimer_number6(); //定时器6 设备 编号
        byte timer_number7 = model.getTimer_number7(); //定时器7 设备 编号
        byte timer_number8 = model.getTimer_number8(); //定时器8 设备 编号
        byte timer_number9 = model.getTimer_number9(); //定时器9 设备 编号
        byte timer_number10 = model.getTimer_number10(); //定时器10 设备 编号
        byte timer_onoff1 = model.getTimer_onoff1();  //定时器1 设备 开关
        byte timer_onoff2 = model.getTimer_onoff2();  //定时器2 设备 开关
        byte timer_onoff3 = model.getTimer_onoff3();  //定时器3 设备 开关
        byte timer_onoff4 = model.getTimer_onoff4();  //定时器4 设备 开关
        byte timer_onoff5 = model.getTimer_onoff5();  //定时器5 设备 开关
        byte timer_onoff6 = model.getTimer_onoff6();  //定时器6 设备 开关
        byte timer_onoff7 = model.getTimer_onoff7();  //定时器7 设备 开关
        byte timer_onoff8 = model.getTimer_onoff8();  //定时器8 设备 开关
        byte timer_onoff9 = model.getTimer_onoff9();  //定时器9 设备 开关
        byte timer_onoff10 = model.getTimer_onoff10();  //定时器10 设备 开关
        byte[] timer_time1 = model.getTimer_time1(); //定时器1 时间
        byte[] timer_time2 = model.getTimer_time2(); //定时器2 时间
        byte[] timer_time3 = model.getTimer_time3(); //定时器3 时间
        byte[] timer_time4 = model.getTimer_time4(); //定时器4 时间
        byte[] timer_time5 = model.getTimer_time5(); //定时器5 时间
        byte[] timer_time6 = model.getTimer_time6(); //定时器6 时间
        byte[] timer_time7 = model.getTimer_time7(); //定时器7 时间
        byte[] timer_time8 = model.getTimer_time8(); //定时器8 时间
        byte[] timer_time9 = model.getTimer_time9(); //定时器9 时间
        byte[] timer_time10 = model.getTimer_time10(); //定时器10 时间

        //循环获取数据
        byte[] timer_numbers = new byte[]{
            timer_number1, timer_number2, timer_number3,
            timer_number4, timer_number5, timer_number6,
            timer_number7, timer_number8, timer_number9, timer_number10
        }; //定时器设备编号
        byte[] timer_onoffs = new byte[]{
            timer_onoff1, timer_onoff2, timer_onoff3,
            timer_onoff4, timer_onoff5, timer_onoff6,
            timer_onoff7, timer_onoff8, timer_onoff9,
            timer_onoff10
        };  //定时器开关
        byte[][] timers = new byte[][]{
            timer_time1, timer_time2, timer_time3,
            timer_time4, timer_time5, timer_time6,
            timer_time7, timer_time8, timer_time9,
            timer_time10
        }; //定时器时间

        // Ten interleaved records, 60 bytes with 4-byte times.
        for (int i = 0; i < timers.length; i++) {  //循环数据的个数 10个
            timer_numbers[i] = buf.get();
            timer_onoffs[i] = buf.get();
            for (int j = 0; j < timers[i].length; j++) {
                timers[i][j] = buf.get();
            }
        }
        //获取数据的对象，并赋值
        model.setTimer_number1(timer_numbers[0]);
        model.setTimer_number2(timer_numbers[1]);
        model.setTimer_number3(timer_numbers[2]);
        model.setTimer_number4(timer_numbers[3]);
        model.setTimer_number5(timer_numbers[4]);
        model.setTimer_number6(timer_numbers[5]);
        model.setTimer_number7(timer_numbers[6]);
        model.setTimer_number8(timer_numbers[7]);
        model.setTimer_number9(timer_numbers[8]);
        model.setTimer_number10(timer_numbers[9]);

        model.setTimer_onoff1(timer_onoffs[0]);
        model.setTimer_onoff2(timer_onoffs[1]);
        model.setTimer_onoff3(timer_onoffs[2]);
        model.setTimer_onoff4(timer_onoffs[3]);
        model.setTimer_onoff5(timer_onoffs[4]);
        model.setTimer_onoff6(timer_onoffs[5]);
        model.setTimer_onoff7(timer_onoffs[6]);
        model.setTimer_onoff8(timer_onoffs[7]);
        model.setTimer_onoff9(timer_onoffs[8]);
        model.setTimer_onoff10(timer_onoffs[9]);

        model.setTimer_time1(timers[0]);
        model.setTimer_time2(timers[1]);
        model.setTimer_time3(timers[2]);
        model.setTimer_time4(timers[3]);
        model.setTimer_time5(timers[4]);
        model.setTimer_time6(timers[5]);
        model.setTimer_time7(timers[6]);
        model.setTimer_time8(timers[7]);
        model.setTimer_time9(timers[8]);
        model.setTimer_time10(timers[9]);

        // 水温
        model.setWendu(buf.getShort());

        // ph值
        model.setPh_value(buf.getShort());

        // 灯亮度
        model.setLightness(buf.get());

        //沙灯（亮度）
        model.setSarkLamp(buf.get());

        //温度警报开关
        model.setWarn_onoff(buf.get());

        //最低温度
        model.setLow_wendu(buf.getShort());

        //最高温度
        model.setHigh_wendu(buf.getShort());

        // 校验
        byte[] crc16_code = model.getCrc16_code();

        for (int j = 0; j < crc16_code.length; j++) {
            crc16_code[j] = buf.get();
        }

        out.write(model);
    }

    //长度为 128的报文
    private void decode128(IoBuffer buf, ProtocolDecoderOutput out) {
        // The longest frame: eight device pairs with no work mode byte and fourteen timer records.
        // Then come heatStatus, lightness, wendu, heatWendu, warn_onoff and the two limits. That
        // is 15 + 16 + 14 × 6 + 11 + 2 = 128, still within the 255 the unsigned length byte can
        // express.
        BackBytes128 model = new BackBytes128();

        //消息类型 
        model.setType(buf.get());

        //校验码
        model.setCheck_code(buf.get());

        byte[] src = model.getSrc();
        for (int i = 0; i < src.length; i++) {
            src[i] = buf.get();
        }
        model.setSrc(src);

        byte[] dest = model.getDest();
        for (int i = 0; i < dest.length; i++) {
            dest[i] = buf.get();
        }
        model.setDest(dest);

        //远程数据长度
        model.setRemote_len(buf.get());

        //设备1
        model.setNumber1(buf.get());
        model.setOnoff1(buf.get());
        model.setNumber2(buf.get());
        model.setOnoff2(buf.get());
        model.setNumber3(buf.get());
        model.setOnoff3(buf.get());
        model.setNumber4(buf.get());
        model.setOnoff4(buf.get());
        model.setNumber5(buf.get());
        model.setOnoff5(buf.get());
        //设备6
        model.setNumber6(buf.get());
        model.setOnoff6(buf.get());
        model.setNumber7(buf.get());
        model.setOnoff7(buf.get());
        model.setNumber8(buf.get());
        model.setOnoff8(buf.get());

        //定时
        byte timer_number1 = model.getTimer_number1(); //定时器1 设备 编号
        byte timer_number2 = model.getTimer_number2(); //定时器2 设备 编号
        byte timer_number3 = model.getTimer_number3(); //定时器3 设备 编号
        byte timer_number4 = model.getTimer_number4(); //定时器4 设备 编号
        byte timer_number5 = model.getTimer_number5(); //定时器5 设备 编号
        byte timer_number6 = model.getTimer_number6(); //定时器6 设备 编号
        byte timer_number7 = model.getTimer_number7(); //定时器7 设备 编号
        byte timer_number8 = model.getTimer_number8(); //定时器8 设备 编号
        byte timer_number9 = model.getTimer_number9(); //定时器9 设备 编号
        byte timer_number10 = model.getTimer_number10(); //定时器10 设备 编号
        byte timer_number11 = model.getTimer_number11(); //定时器11 设备 编号
        byte timer_number12 = model.getTimer_number12(); //定时器12 设备 编号
        byte timer_number13 = model.getTimer_number13(); //定时器13 设备 编号
        byte timer_number14 = model.getTimer_number14(); //定时器14 设备 编号
        byte timer_onoff1 = model.getTimer_onoff1();  //定时器1 设备 开关
        byte timer_onoff2 = model.getTimer_onoff2();  //定时器2 设备 开关
        byte timer_onoff3 = model.getTimer_onoff3();  //定时器3 设备 开关
        byte timer_onoff4 = model.getTimer_onoff4();  //定时器4 设备 开关
        byte timer_onoff5 = model.getTimer_onoff5();  //定时器5 设备 开关
        byte timer_onoff6 = model.getTimer_onoff6();  //定时器6 设备 开关
        byte timer_onoff7 = model.getTimer_onoff7();  //定时器7 设备 开关
        byte timer_onoff8 = model.getTimer_onoff8();  //定时器8 设备 开关
        byte timer_onoff9 = model.getTimer_onoff9();  //定时器9 设备 开关
        byte timer_onoff10 = model.getTimer_onoff10();  //定时器10 设备 开关
        byte timer_onoff11 = model.getTimer_onoff11();  //定时器11 设备 开关
        byte timer_onoff12 = model.getTimer_onoff12();  //定时器12 设备 开关
        byte timer_onoff13 = model.getTimer_onoff13();  //定时器13 设备 开关
        byte timer_onoff14 = model.getTimer_onoff14();  //定时器14 设备 开关
        byte[] timer_time1 = model.getTimer_time1(); //定时器1 时间
        byte[] timer_time2 = model.getTimer_time2(); //定时器2 时间
        byte[] timer_time3 = model.getTimer_time3(); //定时器3 时间
        byte[] timer_time4 = model.getTimer_time4(); //定时器4 时间
        byte[] timer_time5 = model.getTimer_time5(); //定时器5 时间
        byte[] timer_time6 = model.getTimer_time6(); //定时器6 时间
        byte[] timer_time7 = model.getTimer_time7(); //定时器7 时间
        byte[] timer_time8 = model.getTimer_time8(); //定时器8 时间
        byte[] timer_time9 = model.getTimer_time9(); //定时器9 时间
        byte[] timer_time10 = model.getTimer_time10(); //定时器10 时间
        byte[] timer_time11 = model.getTimer_time11(); //定时器11 时间
        byte[] timer_time12 = model.getTimer_time12(); //定时器12 时间
        byte[] timer_time13 = model.getTimer_time13(); //定时器13 时间
        byte[] timer_time14 = model.getTimer_time14(); //定时器14 时间

        //循环获取数据
        byte[] timer_numbers = new byte[]{
            timer_number1, timer_number2, timer_number3,
            timer_number4, timer_number5, timer_number6,
            timer_number7, timer_number8, timer_number9, timer_number10,
            timer_number11, timer_number12, timer_number13, timer_number14
        }; //定时器设备编号
        byte[] timer_onoffs = new byte[]{
            timer_onoff1, timer_onoff2, timer_onoff3,
            timer_onoff4, timer_onoff5, timer_onoff6,
            timer_onoff7, timer_onoff8, timer_onoff9,
            timer_onoff10, timer_onoff11, timer_onoff12, timer_onoff13,
            timer_onoff14
        };  //定时器开关
        byte[][] timers = new byte[][]{
            timer_time1, timer_time2, timer_time3,
            timer_time4, timer_time5, timer_time6,
            timer_time7, timer_time8, timer_time9,
            timer_time10, timer_time11, timer_time12, timer_time13,
            timer_time14
        }; //定时器时间

        // Fourteen interleaved records, 84 bytes with 4-byte times, the largest part of this
        // frame.
        for (int i = 0; i < timers.length; i++) {  //循环数据的个数 14个
            timer_numbers[i] = buf.get();
            timer_onoffs[i] = buf.get();
            for (int j = 0; j < timers[i].length; j++) {
                timers[i][j] = buf.get();
            }
        }
        //获取数据的对象，并赋值
        model.setTimer_number1(timer_numbers[0]);
        model.setTimer_number2(timer_numbers[1]);
        model.setTimer_number3(timer_numbers[2]);
        model.setTimer_number4(timer_numbers[3]);
        model.setTimer_number5(timer_numbers[4]);
        model.setTimer_number6(timer_numbers[5]);
        model.setTimer_number7(timer_numbers[6]);
        model.setTimer_number8(timer_numbers[7]);
        model.setTimer_number9(timer_numbers[8]);
        model.setTimer_number10(timer_numbers[9]);
        model.setTimer_number11(timer_numbers[10]);
        model.setTimer_number12(timer_numbers[11]);
        model.setTimer_number13(timer_numbers[12]);
        model.setTimer_number14(timer_numbers[13]);

        model.setTimer_onoff1(timer_onoffs[0]);
        model.setTimer_onoff2(timer_onoffs[1]);
        model.setTimer_onoff3(timer_onoffs[2]);
        model.setTimer_onoff4(timer_onoffs[3]);
        model.setTimer_onoff5(timer_onoffs[4]);
        model.setTimer_onoff6(timer_onoffs[5]);
        model.setTimer_onoff7(timer_onoffs[6]);
        model.setTimer_onoff8(timer_onoffs[7]);
        model.setTimer_onoff9(timer_onoffs[8]);
        model.setTimer_onoff10(timer_onoffs[9]);
        model.setTimer_onoff11(timer_onoffs[10]);
        model.setTimer_onoff12(timer_onoffs[11]);
        model.setTimer_onoff13(timer_onoffs[12]);
        model.setTimer_onoff14(timer_onoffs[13]);

        model.setTimer_time1(timers[0]);
        model.setTimer_time2(timers[1]);
        model.setTimer_time3(timers[2]);
        model.setTimer_time4(timers[3]);
        model.setTimer_time5(timers[4]);
        model.setTimer_time6(timers[5]);
        model.setTimer_time7(timers[6]);
        model.setTimer_time8(timers[7]);
        model.setTimer_time9(timers[8]);
        model.setTimer_time10(timers[9]);
        model.setTimer_time11(timers[10]);
        model.setTimer_time12(timers[11]);
        model.setTimer_time13(timers[12]);
        model.setTimer_time14(timers[13]);

        //水温控制  工作模式
        model.setHeatStatus(buf.get());

        // 灯亮度
        model.setLightness(buf.get());
        // 水温
        model.setWendu(buf.getShort());

        // 温度设定
        model.setHeatWendu(buf.getShort());

        //温度警报开关
        model.setWarn_onoff(buf.get());

        //最低温度
        model.setLow_wendu(buf.getShort());

        //最高温度
        model.setHigh_wendu(buf.getShort());

        // 校验
        byte[] crc16_code = model.getCrc16_code();

        for (int j = 0; j < crc16_code.length; j++) {
            crc16_code[j] = buf.get();
        }

        out.write(model);
    }

    /**
     * Nothing is emitted when the session ends. The bytes of a frame that never completed are
     * dropped with the Context in dispose.
     */
    @Override
    public void finishDecode(IoSession session, ProtocolDecoderOutput out)
            throws Exception {

    }

    /**
     * Called by MINA when the session is torn down. Removing the attribute drops the Context,
     * together with any bytes of an unfinished frame.
     */
    @Override
    public void dispose(IoSession session) throws Exception {
        final Context ctx = (Context) session.getAttribute(CONTEXT);
        // The null check covers a session that closed before any bytes arrived, when getContext
        // never ran.
        if (ctx != null) {
            session.removeAttribute(CONTEXT);
        }
    }

    /**
     * The session's bytes received so far, in a buffer that grows as needed.
     */
    private class Context {
        /**
         * Lives for the whole session. decode flips and compacts it in place, so between calls it
         * is in write mode with only unparsed bytes before the position.
         */
        private final IoBuffer buf;

        private Context(Charset charset) {
            // Starts at 128 bytes, the size of the longest frame read here, and grows whenever an
            // appended chunk does not fit.
            buf = IoBuffer.allocate(128).setAutoExpand(true);
        }

        // Copies all of in, so in is consumed.
        public void append(IoBuffer in) {
            buf.put(in);
        }

        /**
         * Returns the buffer itself, not a copy. decode relies on this: its flip and compact
         * change the state that the next append sees.
         */
        public IoBuffer getBuffer() {
            return buf;
        }
    }
}
