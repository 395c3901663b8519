// A stand-in for an aquarium controller device (no device can be had here), so that the server,
// the page and the demos can be run by hand. It keeps its switches and settings, answers each
// command with its status frame and answers UDP on port 333; no timers run and nothing else is
// simulated. It needs nothing from the project: JDK 11+ runs it as one file.
//
//   java stubs/Device.java <mac> <hardware type> <status length> <udp address> [server host]
//   java stubs/Device.java aabbccddeeff 0f 73 127.0.0.2
//
// <status length> is one of the status frames the server reads: 28, 57, 71, 72, 73, 85, 99, 128.
// <udp address> is an address of 127.0.0.0/8, so that several stand-ins can run at once.

import java.io.DataInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Device {

    static final int WENDU = 250; // water temperature 25.0 °C
    static final int PH = 70;
    static final byte VENDOR = 0x0b;

    // Status layouts by length: work mode byte (0/1), switch pairs, timers, tail
    // (0: 11 readings, 1: heater and alarm, 2: heater and alarm and a parameter, 3: the 128 tail).
    static final Map<Integer, int[]> LAYOUTS = new HashMap<>();
    static {
        LAYOUTS.put(28, new int[] {0, 0, 0, 0});
        LAYOUTS.put(57, new int[] {1, 2, 4, 0});
        LAYOUTS.put(71, new int[] {1, 3, 6, 0});
        LAYOUTS.put(72, new int[] {0, 4, 6, 2});
        LAYOUTS.put(73, new int[] {0, 5, 6, 1});
        LAYOUTS.put(85, new int[] {1, 4, 8, 0});
        LAYOUTS.put(99, new int[] {1, 5, 10, 0});
        LAYOUTS.put(128, new int[] {0, 8, 14, 3});
    }

    static byte[] mac;
    static byte type;
    static int length;

    static byte workMode, lamp, warnOnoff;
    static int lightness;
    static short heatWendu, low = 200, high = 300;
    static final byte[] switches = new byte[16];
    static final byte[][] timers = new byte[15][6]; // number, on/off, 4-byte time

    public static void main(String[] args) throws Exception {
        if (args.length < 4 || !LAYOUTS.containsKey(Integer.parseInt(args[2]))) {
            System.out.println("java stubs/Device.java <mac> <hardware type> <status length> <udp address> [server host]");
            System.out.println("status length: one of " + LAYOUTS.keySet());
            return;
        }
        mac = hex(args[0]);
        type = hex(args[1])[0];
        length = Integer.parseInt(args[2]);

        DatagramSocket udp = new DatagramSocket(new InetSocketAddress(args[3], 333));
        Thread udpThread = new Thread(() -> udpLoop(udp));
        udpThread.setDaemon(true);
        udpThread.start();
        System.out.println("udp " + args[3] + ":333");

        Socket socket;
        try {
            socket = new Socket(args.length > 4 ? args[4] : "127.0.0.1", 9999);
        } catch (IOException e) {
            // Without a server it still answers UDP, e.g. the demo UdpReceiveThread on 9954.
            System.out.println("no server on 9999 (" + e.getMessage() + "): UDP only");
            udpThread.join();
            return;
        }
        System.out.println("tcp " + socket.getRemoteSocketAddress());
        byte[] login = head(24, 1);
        login[15] = VENDOR;
        login[16] = type;
        login[17] = 1; // version
        System.arraycopy(socket.getLocalAddress().getAddress(), 0, login, 18, 4);
        send(socket, login);

        DataInputStream in = new DataInputStream(socket.getInputStream());
        while (true) {
            byte[] frame = new byte[15];
            in.readFully(frame);
            frame = Arrays.copyOf(frame, frame[14] & 0xff);
            in.readFully(frame, 15, frame.length - 15);
            System.out.println("tcp < " + hex(frame));
            byte[] status = apply(frame);
            if (status != null) {
                send(socket, status);
            }
        }
    }

    static void udpLoop(DatagramSocket udp) {
        try {
            while (true) {
                DatagramPacket dp = new DatagramPacket(new byte[256], 256);
                udp.receive(dp);
                byte[] frame = Arrays.copyOf(dp.getData(), dp.getLength());
                System.out.println("udp < " + hex(frame) + " from " + dp.getSocketAddress());
                byte[] reply;
                if (frame.length >= 17 && (frame[1] == 7 || frame[1] == 11)) {
                    reply = head(20, frame[1]);
                    System.arraycopy(frame, 2, reply, 8, 6);
                    reply[15] = 1; // status: normal
                    reply[16] = VENDOR;
                    reply[17] = type;
                    if (frame[1] == 7 && frame.length >= 37) {
                        String realm = new String(frame, 15, 20).trim();
                        System.out.println("bind to " + realm + " (" + hex(Arrays.copyOfRange(frame, 35, 37)) + ")");
                    }
                } else {
                    reply = frame.length >= 17 ? apply(frame) : null;
                }
                if (reply != null) {
                    System.out.println("udp > " + hex(reply));
                    udp.send(new DatagramPacket(reply, reply.length, dp.getSocketAddress()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Applies a command to the state; returns the status frame that answers it, or null. */
    static synchronized byte[] apply(byte[] f) {
        ByteBuffer b = ByteBuffer.wrap(f);
        int code = f[1];
        switch (code) {
            case 2:
                workMode = f[15];
                break;
            case 3:
                if (f[15] >= 0 && f[15] < switches.length) {
                    switches[f[15]] = f[16];
                }
                break;
            case 4:
                if (f[15] > 0 && f[15] < timers.length) {
                    timers[f[15]][0] = f[15];
                    System.arraycopy(f, 16, timers[f[15]], 2, 4);
                }
                break;
            case 5:
                warnOnoff = f[15];
                low = b.getShort(16);
                high = b.getShort(18);
                break;
            case 6:
                break;
            case 12:
                lightness = f[15] & 0xff;
                break;
            case 13:
                lamp = f[15];
                break;
            case 14:
                heatWendu = b.getShort(15);
                break;
            default:
                return null;
        }
        return status(code);
    }

    /** The status frame in the layout of this device's length, with the command's check code. */
    static byte[] status(int code) {
        int[] layout = LAYOUTS.get(length);
        byte[] f = head(length, code);
        ByteBuffer b = ByteBuffer.wrap(f);
        b.position(15);
        if (layout[0] == 1) {
            b.put(workMode);
        }
        for (int i = 1; i <= layout[1]; i++) {
            b.put((byte) i).put(switches[i]);
        }
        for (int i = 1; i <= layout[2]; i++) {
            b.put(timers[i]);
        }
        byte heatStatus = (byte) (heatWendu > 0 ? 1 : 0);
        if (layout[3] == 0) {
            b.putShort((short) WENDU).putShort((short) PH).put((byte) lightness).put(lamp);
        } else if (layout[3] == 3) {
            b.put(heatStatus).put((byte) lightness).putShort((short) WENDU).putShort(heatWendu);
        } else {
            b.put(heatStatus).putShort((short) WENDU).putShort(heatWendu);
        }
        b.put(warnOnoff).putShort(low).putShort(high);
        // The reserved parameter byte of the 72 layout and the 2 crc bytes stay 0.
        return f;
    }

    static byte[] head(int len, int code) {
        byte[] f = new byte[len];
        f[1] = (byte) code;
        System.arraycopy(mac, 0, f, 2, 6);
        System.arraycopy(mac, 0, f, 8, 6);
        f[14] = (byte) len;
        return f;
    }

    static void send(Socket socket, byte[] frame) throws Exception {
        System.out.println("tcp > " + hex(frame));
        socket.getOutputStream().write(frame);
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
