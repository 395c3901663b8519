/*
 * Starts the whole application on a random web port and drives it over real sockets. A Page
 * websocket client collects every JSON message, TCP Device clients log in and read framed
 * commands, and UdpDevice sockets answer what the server sends. Each test opens a fresh page
 * first. Afterwards it closes the page and every device, then waits until the server's static page
 * session is gone and its connection count is zero, so no state carries into the next test.
 */
package com.obtezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtezo.socket.MinaServerHandler;
import com.obtezo.util.ByteUtil;
import com.obtezo.websocket.WebSocketServer;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.websocket.ClientEndpointConfig;
import javax.websocket.ContainerProvider;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.MessageHandler;
import javax.websocket.Session;

import jxl.Sheet;
import jxl.Workbook;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.web.server.LocalServerPort;

/**
 * The server's jobs, run as a user runs them: devices on TCP 9999 and on UDP 127.0.0.x:333, the
 * page as a websocket client. The server keeps one page session, so one page is open at a time.
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
class ServerJobsTest {

	/**
	 * Only the web port is random; the device side always uses TCP 9999, which the application
	 * binds itself.
	 */
	@LocalServerPort
	int port;

	Page page;
	/**
	 * Every Device and UdpDevice adds itself here on construction, so closeAll closes it even when
	 * a test fails midway.
	 */
	List<AutoCloseable> devices = new ArrayList<>();

	@BeforeEach
	void openPage() throws Exception {
		page = new Page();
	}

	@AfterEach
	void closeAll() throws Exception {
		page.session.close();
		for (AutoCloseable device : devices) {
			device.close();
		}
		// The next page may open only once the static session field is null and no device
		// connection is still counted.
		await(() -> WebSocketServer.webSessions == null && MinaServerHandler.atomicInt.get() == 0);
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// Polls up to 100 times, 50 ms apart (about 5 s), then asserts once more, so a condition
		// that is never met fails the test.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(done.getAsBoolean());
	}

	/** A frame with no payload set: type 0, the check code, src = dest = mac, the length. */
	static byte[] frame(int length, int code, String mac) {
		// For example, frame(17, 6, mac) gives 00 06, the mac twice, 0x11 and two zero bytes, the
		// form the refresh test expects. Lengths above 127 are stored as negative bytes and read
		// back with & 0xff. The mac must be 12 hex digits so that mac + mac fills bytes 2 to 13.
		byte[] f = new byte[length];
		f[1] = (byte) code;
		System.arraycopy(ByteUtil.hexStringToBytes2(mac + mac), 0, f, 2, 12);
		f[14] = (byte) length;
		return f;
	}

	class Page extends Endpoint implements MessageHandler.Whole<String> {
		/**
		 * The websocket container's thread adds messages while the test thread polls them, hence a
		 * blocking queue.
		 */
		final BlockingQueue<JSONObject> inbox = new LinkedBlockingQueue<>();
		final Session session;
		final JSONObject query;

		Page() throws Exception {
			session = ContainerProvider.getWebSocketContainer().connectToServer(this,
					ClientEndpointConfig.Builder.create().build(), URI.create("ws://localhost:" + port + "/webSokcetServer"));
			// Blocks until the first query message, which every new page receives, and keeps it
			// for tests that check the opening state.
			query = next("query");
		}

		@Override
		public void onOpen(Session session, EndpointConfig config) {
			// Registering this object as a whole-text handler is what routes each incoming message
			// to onMessage.
			session.addMessageHandler(this);
		}

		@Override
		public void onMessage(String message) {
			inbox.add(new JSONObject(message));
		}

		/** The next message with this result; others are passed over. */
		JSONObject next(String result) throws InterruptedException {
			// Each poll waits up to 5 s; messages with another result are dropped for good, so a
			// test must ask for messages in the order they arrive.
			for (JSONObject m; (m = inbox.poll(5, TimeUnit.SECONDS)) != null;) {
				if (m.getString("result").equals(result)) {
					return m;
				}
			}
			throw new AssertionError("no " + result);
		}

		void send(String caozuo, Object... keysAndValues) throws IOException {
			JSONObject json = new JSONObject().put("caozuo", caozuo);
			// Arguments come as key, value pairs, e.g. send("clear", "type", "all") sends {caozuo:
			// clear, type: all}.
			for (int i = 0; i < keysAndValues.length; i += 2) {
				json.put((String) keysAndValues[i], keysAndValues[i + 1]);
			}
			session.getBasicRemote().sendText(json.toString());
		}

		void selectType(String type) throws IOException {
			send("selectType", "type", type, "interval", 2, "executeCount", 100, "isCompare", false, "floatValue", 1.0);
		}

		void switchDevice(String caozuo, String mac, int number, boolean checked) throws IOException {
			// A null mac sends singleTest false and an empty address;
			// switchOneDeviceOrAllOfTheType shows that this reaches every device of the selected
			// type.
			send(caozuo, "singleTest", mac != null, "macAddress", mac != null ? mac : "", "number", number, "checked", checked);
		}
	}

	/** The page closes and opens again, as a reload does; returns the new query. */
	JSONObject reload() throws Exception {
		page.session.close();
		// The new page connects only after the server has dropped the old session, since it keeps
		// one at a time.
		await(() -> WebSocketServer.webSessions == null);
		page = new Page();
		return page.query;
	}

	class Device implements AutoCloseable {
		final String mac;
		/**
		 * Field initialisers run before the constructor body, so the connection exists before the
		 * device registers itself and logs in.
		 */
		final Socket socket = new Socket("127.0.0.1", 9999);
		final DataInputStream in = new DataInputStream(socket.getInputStream());
		final byte[] loginReply;

		Device(String mac, String type) throws Exception {
			this.mac = mac;
			devices.add(this);
			// A read that gets nothing for 5 s throws, so a missing command fails the test rather
			// than hanging it.
			socket.setSoTimeout(5000);
			byte[] login = frame(24, 1, mac);
			// The 24-byte login frame has check code 1; byte 16 is the hardware type taken from
			// its two hex digits, and bytes 18 to 21 hold the loopback IPv4 address.
			login[16] = ByteUtil.hexStringToBytes2(type)[0];
			System.arraycopy(new byte[] {127, 0, 0, 1}, 0, login, 18, 4);
			send(login);
			// Reading the reply here means a test begins only after the server has answered the
			// login.
			loginReply = read();
		}

		void send(byte[] f) throws IOException {
			socket.getOutputStream().write(f);
		}

		byte[] read() throws IOException {
			byte[] f = new byte[15];
			in.readFully(f);
			// Byte 14 is the whole frame length, read unsigned; e.g. 0x19 there makes a 25-byte
			// frame, so 10 more bytes are read after the header. Every frame must be at least 15
			// bytes long.
			f = Arrays.copyOf(f, f[14] & 0xff);
			in.readFully(f, 15, f.length - 15);
			return f;
		}

		String readHex() throws IOException {
			return ByteUtil.bytesToHexString(read());
		}

		@Override
		public void close() throws IOException {
			socket.close();
		}
	}

	class UdpDevice implements AutoCloseable {
		final String mac;
		final DatagramSocket socket;

		UdpDevice(String mac, String address) throws Exception {
			this.mac = mac;
			socket = new DatagramSocket(new InetSocketAddress(address, 333));
			socket.setSoTimeout(5000);
			devices.add(this);
		}

		/** Receives a command and answers it with the 20-byte code 7/11 reply, type 0x0f. */
		byte[] answer() throws IOException {
			// 100 bytes holds every command the tests expect; the returned copy is trimmed to the
			// datagram's real length.
			DatagramPacket dp = new DatagramPacket(new byte[100], 100);
			socket.receive(dp);
			// The reply repeats the received check code, so it answers whichever command came in.
			byte[] reply = frame(20, dp.getData()[1], mac);
			reply[15] = 1;
			reply[17] = 0x0f;
			socket.send(new DatagramPacket(reply, 20, dp.getSocketAddress()));
			return Arrays.copyOf(dp.getData(), dp.getLength());
		}

		@Override
		public void close() {
			socket.close();
		}
	}

	@Test
	void deviceLogin() throws Exception {
		long before = System.currentTimeMillis();
		Device device = new Device("a10000000001", "0f");
		// The first 15 bytes are 01 01, the mac twice and a length of 0x19 = 25: the 15 header
		// bytes, the 8-byte time and 2 more.
		assertEquals("0101" + "a10000000001a10000000001" + "19", ByteUtil.bytesToHexString(device.loginReply).substring(0, 30));
		// Bytes 15 to 22 hold the server clock as a big-endian long, which must lie between the
		// times taken before and after the login.
		long time = ByteBuffer.wrap(device.loginReply, 15, 8).getLong();
		assertTrue(time >= before && time <= System.currentTimeMillis());

		JSONObject add = page.next("add");
		assertEquals("a10000000001", add.getString("id"));
		JSONObject data = add.getJSONObject("data");
		assertEquals("0f", data.getString("a10000000001HardType"));
		assertEquals("1", data.getString("a10000000001ResetCount"));
		assertTrue(data.getString("a10000000001Status").contains("连接正常"));
		assertEquals("1", data.getString("lineCount"));
	}

	@Test
	void deviceStatusOfEachLength() throws Exception {
		Device device = new Device("a20000000002", "bb");
		// The offset of the water temperature in each layout.
		int[][] wenduAt = {{28, 15}, {57, 44}, {71, 58}, {72, 60}, {73, 62}, {85, 72}, {99, 86}, {128, 117}};
		for (int[] lw : wenduAt) {
			byte[] status = frame(lw[0], 6, device.mac);
			// Only the low byte of the two-byte value is set, giving 251, which the page shows as
			// 25.1 for every length.
			status[lw[1] + 1] = (byte) 251;
			device.send(status);
			JSONObject data = page.next("onoff").getJSONObject("data");
			assertEquals("25.1", data.getString("a20000000002Wendu"), "length " + lw[0]);
			assertTrue(data.has("a20000000002Result1"));
		}
		// Check code 8 is the device's own report, which the page does not get.
		byte[] report = frame(99, 8, device.mac);
		device.send(report);
		Thread.sleep(200);
		byte[] status = frame(99, 6, device.mac);
		// Byte 17 is the only payload byte set here, and the test expects it to change Result2.
		status[17] = 1;
		device.send(status);
		JSONObject data = page.next("onoff").getJSONObject("data");
		assertEquals("开", data.getString("a20000000002Result2"));
	}

	@Test
	void deviceGone() throws Exception {
		Device device = new Device("a30000000003", "0f");
		// The same device connects again; closing the older connection says nothing.
		Device again = new Device("a30000000003", "0f");
		page.next("add");
		// Each connection with the same mac brings its own add, and the second one counts two
		// lines.
		assertEquals("2", page.next("add").getJSONObject("data").getString("lineCount"));
		device.close();
		// Waiting for a count of one lets the first close settle, so the connClose that follows
		// belongs to the last connection.
		await(() -> MinaServerHandler.atomicInt.get() == 1);
		again.close();
		JSONObject data = page.next("connClose").getJSONObject("data");
		assertTrue(data.getString("a30000000003Status").contains("连接断开"));
		assertEquals("0", data.getString("lineCount"));

		JSONObject query = reload();
		// The disconnected device stays in statusMap across a reload, while lineCount is 0.
		assertTrue(query.getJSONObject("statusMap").getString("a30000000003").contains("连接断开"));
		assertEquals(0, query.getJSONObject("data").getInt("lineCount"));
	}

	@Test
	void pageOpens() throws Exception {
		new Device("a40000000004", "bb");
		page.selectType("bb");
		JSONObject query = reload();
		// The ip entry is the remote socket address as text: a leading slash, the host, then the
		// device's own port.
		assertTrue(query.getJSONObject("ipMap").getString("a40000000004").startsWith("/127.0.0.1:"));
		assertTrue(query.getJSONObject("statusMap").getString("a40000000004").contains("连接正常"));
		assertEquals("bb", query.getJSONObject("hardTypeMap").getString("a40000000004"));
		assertEquals("松诺", query.getJSONObject("controlTypeMap").getString("a40000000004"));
		assertEquals("1", query.getJSONObject("resetCountMap").getString("a40000000004"));
		assertEquals("背光亮度", query.getJSONObject("showNameMap").getString("onOff10Checkbox"));
		assertEquals(12, query.getJSONArray("orderNumberMap").getInt(10));
		assertEquals(1, query.getJSONObject("data").getInt("lineCount"));
		assertEquals("127.0.0.1", query.getJSONObject("data").getString("serverIp"));
	}

	@Test
	void selectTypeAndSettings() throws Exception {
		page.send("selectType", "type", "aa", "interval", 5, "executeCount", 7, "isCompare", true, "floatValue", 2.5);
		// Settings sent before the reload come back in the new page's query.
		JSONObject data = reload().getJSONObject("data");
		assertEquals("aa", data.getString("hardwareType"));
		assertEquals(6, data.getInt("orderCount"));
		assertEquals(5, data.getInt("interval"));
		assertEquals(7, data.getInt("executeCount"));
		assertTrue(data.getBoolean("isCompare"));
		assertEquals(2.5, data.getDouble("floatValue"));
	}

	@Test
	void refreshQueriesTheDevicesOfTheType() throws Exception {
		Device device = new Device("a50000000005", "0c");
		Device other = new Device("a50000000006", "0d");
		page.selectType("0c");
		page.send("refresh");
		// Each refresh reaches the device of the type just selected as a 17-byte code 6 frame with
		// no payload.
		assertEquals("0006" + "a50000000005a50000000005" + "11" + "0000", device.readHex());
		page.selectType("0d");
		page.send("refresh");
		assertEquals("0006" + "a50000000006a50000000006" + "11" + "0000", other.readHex());
	}

	@Test
	void switchOneDeviceOrAllOfTheType() throws Exception {
		Device device = new Device("a60000000006", "0e");
		Device second = new Device("a60000000007", "0e");
		page.selectType("0e");
		page.switchDevice("onoffTest", device.mac, 3, true);
		// Number 3 with checked true goes as code 03, length 0x13 = 19, payload 03 01. Number 0
		// below goes as code 02 with the single byte 01. Number 13 with no mac goes as code 0d
		// with 00, to both devices of the type.
		assertEquals("0003" + "a60000000006a60000000006" + "13" + "0301" + "0000", device.readHex());
		page.switchDevice("onoffTest", device.mac, 0, true);
		assertEquals("0002" + "a60000000006a60000000006" + "12" + "01" + "0000", device.readHex());
		page.switchDevice("onoffTest", null, 13, false);
		assertEquals("000d" + "a60000000006a60000000006" + "12" + "00" + "0000", device.readHex());
		assertEquals("000d" + "a60000000007a60000000007" + "12" + "00" + "0000", second.readHex());
	}

	@Test
	void backlight() throws Exception {
		Device device = new Device("a70000000007", "0a");
		page.switchDevice("changeLightness", device.mac, 12, true);
		// Number 12 sends one payload byte: fa when checked and 00 when not.
		assertEquals("000c" + "a70000000007a70000000007" + "12" + "fa" + "0000", device.readHex());
		page.switchDevice("changeLightness", device.mac, 12, false);
		assertEquals("000c" + "a70000000007a70000000007" + "12" + "00" + "0000", device.readHex());
	}

	@Test
	void heater() throws Exception {
		Device device = new Device("a80000000008", "aa");
		page.switchDevice("setHeat", device.mac, 14, true);
		assertEquals("000e" + "a80000000008a80000000008" + "13" + "0190" + "0000", device.readHex());
	}

	@Test
	void scanDevice() throws Exception {
		UdpDevice device = new UdpDevice("b10000000001", "127.0.0.2");
		page.send("scanDevice");
		// The scan goes out with all-zero macs and check code 0x0b; the device's reply supplies
		// its mac, and its type byte 0x0f comes back as HardType.
		assertEquals("000b" + "000000000000000000000000" + "11" + "0000", ByteUtil.bytesToHexString(device.answer()));
		JSONObject scan = page.next("scanDevice");
		assertEquals("b10000000001", scan.getString("id"));
		assertEquals("127.0.0.2", scan.getJSONObject("data").getString("b10000000001Ip"));
		assertEquals("0f", scan.getJSONObject("data").getString("b10000000001HardType"));
	}

	static String bindFrame(String realm, String parameter) {
		// getBytes uses the platform default charset; the hex is padded with 00 to 40 digits (20
		// bytes) and is not cut when it is longer.
		StringBuilder hex = new StringBuilder(ByteUtil.bytesToHexString(realm.getBytes()));
		while (hex.length() < 40) {
			hex.append("00");
		}
		// 0x27 = 39 bytes: 17 of framing, the 20-byte field and the two-byte parameter.
		return "0007" + "000000000000000000000000" + "27" + hex + parameter + "0000";
	}

	@Test
	void bindToThisServer() throws Exception {
		UdpDevice listed = new UdpDevice("b20000000002", "127.0.0.2");
		UdpDevice swept = new UdpDevice("b20000000003", "127.0.0.3");
		String serverIp = InetAddress.getLocalHost().getHostAddress();
		// The bind frame names the server by its local host address, so the test needs that to be
		// the loopback one.
		assertEquals("127.0.0.1", serverIp);

		// With an address given, the listed device is asked; with an empty one the server also
		// reaches a device at another address, as swept's answer shows.
		page.send("setTcp", "ipStr", "127.0.0.2");
		assertEquals(bindFrame(serverIp, "aaaa"), ByteUtil.bytesToHexString(listed.answer()));
		assertEquals("b20000000002", page.next("setTcp").getJSONObject("data").getString("b20000000002Set"));

		page.send("setTcp", "ipStr", "");
		assertEquals(bindFrame(serverIp, "aaaa"), ByteUtil.bytesToHexString(swept.answer()));
		assertEquals("b20000000003", page.next("setTcp").getJSONObject("data").getString("b20000000003Set"));
	}

	@Test
	void bindToTheCloud() throws Exception {
		UdpDevice device = new UdpDevice("b30000000003", "127.0.0.2");
		page.send("setProductYun", "ipStr", "127.0.0.2");
		// setProductYun and setTestYun send fixed realms with parameters bbbb and aaaa, whether or
		// not an address is given, and the page gets a setTcp result each time.
		assertEquals(bindFrame("203.0.113.10", "bbbb"), ByteUtil.bytesToHexString(device.answer()));
		assertEquals("b30000000003", page.next("setTcp").getJSONObject("data").getString("b30000000003Set"));
		page.send("setProductYun", "ipStr", "");
		assertEquals(bindFrame("203.0.113.10", "bbbb"), ByteUtil.bytesToHexString(device.answer()));
		assertEquals("b30000000003", page.next("setTcp").getJSONObject("data").getString("b30000000003Set"));
		page.send("setTestYun", "ipStr", "");
		assertEquals(bindFrame("203.0.113.20", "aaaa"), ByteUtil.bytesToHexString(device.answer()));
		page.next("setTcp");
	}

	@Test
	void clearOfflineThenAll() throws Exception {
		new Device("c10000000001", "0f");
		new Device("c10000000002", "0f").close();
		page.next("connClose");
		// offLine removes only devices whose connection is closed; the online one is kept.
		page.send("clear", "type", "offLine");
		JSONObject statusMap = reload().getJSONObject("statusMap");
		assertTrue(statusMap.has("c10000000001"));
		assertFalse(statusMap.has("c10000000002"));

		page.send("clear", "type", "all");
		// all empties the map, online devices included.
		assertTrue(reload().getJSONObject("statusMap").isEmpty());
	}

	@Test
	void downloadListsTheOnlineDevicesOfTheType() throws Exception {
		new Device("d10000000001", "01");
		new Device("d10000000002", "01").close();
		new Device("d10000000003", "0a");
		// Waiting for connClose makes sure the closed device is offline before the download.
		page.next("connClose");
		page.selectType("01");
		page.send("download");
		String msg = page.next("download").getString("data");
		assertTrue(msg.startsWith("保存成功至"), msg);
		File file = new File(msg.substring("保存成功至".length()));
		Workbook workbook = Workbook.getWorkbook(file);
		Sheet sheet = workbook.getSheet(0);
		// Row 1 holds the only device listed, the online one of type 01; the closed device and the
		// 0a one are left out.
		assertEquals(2, sheet.getRows());
		assertEquals("d10000000001", sheet.getCell(0, 1).getContents());
		assertEquals("01", sheet.getCell(1, 1).getContents());
		workbook.close();
		assertTrue(file.delete());
	}
}
