package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Single shared session holding the signed-in profile and the PC address in remark.
 */
public class UserSession {
	private static UserSession instance;
	private String account, name, phone, loginTimes, points, regTime, endTime,
			macId, remark, phoneIp, deviceCode, exeList;
	private boolean loaded, valid, connected;

	/**
	 * Synchronized so concurrent first calls create one instance. The new instance is reset so no
	 * string field starts null.
	 */
	public static synchronized UserSession getInstance() {
		if (instance == null) {
			instance = new UserSession();
			instance.reset();
		}
		return instance;
	}

	public void reset() {
		// Empty strings rather than null, so length() and compareTo never see null.
		account = name = phone = loginTimes = points = regTime = endTime = "";
		macId = remark = phoneIp = deviceCode = exeList = "";
		loaded = valid = connected = false;
	}

	public boolean isAuthorized() {
		// Plain string comparison works because both values are yyyy-MM-dd, e.g. "2030-01-01" >=
		// "2029-12-31". The end day itself still counts, and an empty endTime is never authorized.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		return endTime.length() > 0 && endTime.compareTo(today) >= 0;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public boolean isConnected() {
		return connected;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getLoginTimes() {
		return loginTimes;
	}

	public void setLoginTimes(String loginTimes) {
		this.loginTimes = loginTimes;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getRegTime() {
		return regTime;
	}

	public void setRegTime(String regTime) {
		this.regTime = regTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getMacId() {
		return macId;
	}

	public void setMacId(String macId) {
		this.macId = macId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setPhoneIp(String phoneIp) {
		this.phoneIp = phoneIp;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public void setExeList(String exeList) {
		this.exeList = exeList;
	}
}
