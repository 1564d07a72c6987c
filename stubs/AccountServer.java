// Stand-in for the app's account service (a sign-in service is not rebuilt): keeps accounts in memory.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public class AccountServer implements HttpHandler {
	private final Map<String, Map<String, String>> accounts = new HashMap<>();

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/user", new AccountServer());
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		start(port);
		System.out.println("account stand-in: http://localhost:" + port + "/user");
	}

	private static String json(int code, String... pairs) {
		StringBuilder body = new StringBuilder("{\"code\":" + code);
		for (int i = 0; i < pairs.length; i += 2) {
			body.append(",\"").append(pairs[i]).append("\":\"")
					.append(pairs[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
		}
		return body.append('}').toString();
	}

	private String answer(Map<String, String> query) {
		String account = query.getOrDefault("account", "");
		Map<String, String> user = accounts.get(account);
		String today = LocalDate.now().toString();
		switch (query.getOrDefault("action", "")) {
		case "register":
			if (user != null) {
				return json(1, "msg", "帐号已存在");
			}
			user = new HashMap<>(query);
			user.put("loginTimes", "0");
			user.put("points", "0");
			user.put("regTime", today);
			user.put("checkin", "");
			accounts.put(account, user);
			return json(0, "msg", "注册成功");
		case "login":
			if (user == null || !user.get("password").equals(query.get("password"))) {
				return json(1, "msg", "帐号或密码错误");
			}
			user.put("loginTimes", String.valueOf(Integer.parseInt(user.get("loginTimes")) + 1));
			return json(0, "msg", "登录成功", "account", account, "name", user.get("name"),
					"phone", user.get("phone"), "loginTimes", user.get("loginTimes"),
					"points", user.get("points"), "regTime", user.get("regTime"),
					"endTime", "", "macId", user.get("mac"));
		case "checkin":
			if (user == null) {
				return json(1, "msg", "请先登录");
			}
			if (today.equals(user.get("checkin"))) {
				return json(1, "msg", "今天已经签到过了");
			}
			user.put("checkin", today);
			user.put("points", String.valueOf(Integer.parseInt(user.get("points")) + 1));
			return json(0, "msg", "签到成功", "points", user.get("points"));
		default:
			return json(1, "msg", "未知操作");
		}
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : (raw == null ? "" : raw).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		byte[] body = answer(query).getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
