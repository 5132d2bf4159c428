/*
 * Immutable value for one log upload request. It holds wall-clock and uptime timestamps, client
 * info, an optional numeric and named log source, the event list and an optional QoS tier. equals,
 * hashCode and toString all cover every field, so requests with the same contents compare equal
 * and hash alike.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends LogRequestBase {
	public final ClientInfoBase clientInfo;
	public final Integer logSource;
	public final String logSourceName;
	public final ArrayList logEvents;
	public final QosTier qosTier;
	public final long requestTimeMs;
	public final long requestUptimeMs;

	public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfoBase clientInfo, Integer logSource, String logSourceName, ArrayList logEvents, QosTier qosTier) {
		this.requestTimeMs = requestTimeMs;
		this.requestUptimeMs = requestUptimeMs;
		this.clientInfo = clientInfo;
		this.logSource = logSource;
		this.logSourceName = logSourceName;
		this.logEvents = logEvents;
		this.qosTier = qosTier;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof LogRequest) {
			LogRequest logRequest = (LogRequest) obj;
			// clientInfo and logEvents are compared with no null check, so both must be non-null
			// here and in the other object.
			if (this.requestTimeMs == logRequest.requestTimeMs && this.requestUptimeMs == logRequest.requestUptimeMs && this.clientInfo.equals(logRequest.clientInfo)) {
				Integer num = logRequest.logSource;
				Integer num2 = this.logSource;
				// logSource, logSourceName and qosTier may be null, and a null matches only
				// another null.
				if (num2 == null ? num == null : num2.equals(num)) {
					String str = logRequest.logSourceName;
					String str2 = this.logSourceName;
					if (str2 == null ? str == null : str2.equals(str)) {
						if (this.logEvents.equals(logRequest.logEvents)) {
							QosTier qosTier = logRequest.qosTier;
							QosTier qosTier2 = this.qosTier;
							if (qosTier2 == null ? qosTier == null : qosTier2.equals(qosTier)) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		long j = this.requestTimeMs;
		long j2 = this.requestUptimeMs;
		// Each long is folded to an int by XORing its upper and lower 32 bits. The chain XORs the
		// first fold with 1000003, then repeatedly multiplies by 1000003 and XORs in the next
		// field, with int overflow wrapping. Example: requestTimeMs 0 contributes 0 ^ 1000003 =
		// 1000003 before the first multiply.
		int hash = ((((int) (j ^ (j >>> 32)) ^ 1000003) * 1000003 ^ (int) (j2 ^ (j2 >>> 32))) * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
		Integer num = this.logSource;
		// Null optional fields contribute 0, and the fields are used in the same order as in
		// equals, so equal requests get equal hashes.
		int hash1 = (hash ^ (num == null ? 0 : num.hashCode())) * 1000003;
		String str = this.logSourceName;
		int hash2 = (((hash1 ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.logEvents.hashCode()) * 1000003;
		QosTier qosTier = this.qosTier;
		return hash2 ^ (qosTier != null ? qosTier.hashCode() : 0);
	}

	@Override
	public final String toString() {
		// String.valueOf and string concatenation print "null" for absent fields rather than
		// throwing.
		return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + String.valueOf(this.clientInfo) + ", logSource=" + String.valueOf(this.logSource) + ", logSourceName=" + this.logSourceName + ", logEvents=" + String.valueOf(this.logEvents) + ", qosTier=" + String.valueOf(this.qosTier) + "}";
	}
}
