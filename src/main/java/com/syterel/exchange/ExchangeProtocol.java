/*
 * Holds the settings for reaching a server through one protocol as plain mutable properties:
 * server names and distinguished names, a server version string, a set of service URLs, the
 * protocol type, an authentication package and an SSL flag. Every getter returns its field as last
 * set. No setter validates, parses or derives a value, so callers fill the object through the
 * setters and read the same values back. String fields start null; the type starts as EXCHANGE,
 * authentication as NONE and SSL as enabled.
 */
package com.syterel.exchange;

public class ExchangeProtocol {
	
	/**
	 * String settings have no default and stay null until their setter is called, so readers must
	 * allow for null.
	 */
	private String activeDirectory;
	private String mailboxDatabaseLegacyDN;
	/**
	 * Service addresses are kept as raw strings; nothing here checks that they are well-formed
	 * URLs or resolves them.
	 */
	private String availabilityServiceUrl;
	private String exchangeWebServiceUrl;
	private String unifiedMessagingServiceUrl;
	private String outOfOfficeUrl;
	private String offlineAddressBookUrl;
	private String exchangeControlPanelUrl;
	private String exchangeControlPanelUnifiedMessagingUrl;
	private String exchangeControlPanelEmailAggregationUrl;
	private String exchangeControlPanelTextMessagingUrl;
	private String exchangeControlPanelMessageTrackingUrl;
	private String exchangeControlPanelRetentionTagsUrl;
	private String publicFolderServer;
	private String server;
	private String serverDN;
	/**
	 * The version is kept as text and never parsed into numbers, so any comparison between
	 * versions is left to the caller.
	 */
	private String serverVersion;
	
	/**
	 * The protocol type defaults to EXCHANGE when nothing else sets it.
	 */
	private ProtocolType type = ProtocolType.EXCHANGE;
	/**
	 * The package starts as NONE rather than null. Passing null to setAuthenticationPackage
	 * replaces that default, and the getter then returns null.
	 */
	private AuthenticationPackage authenticationPackage = AuthenticationPackage.NONE;

	/**
	 * SSL stays on unless setSslEnabled(false) is called.
	 */
	private boolean sslEnabled = true;
	
	public String getActiveDirectory() {
		return activeDirectory;
	}

	public AuthenticationPackage getAuthenticationPackage() {
		return authenticationPackage;
	}

	public String getAvailabilityServiceUrl() {
		return availabilityServiceUrl;
	}

	public String getExchangeControlPanelEmailAggregationUrl() {
		return exchangeControlPanelEmailAggregationUrl;
	}

	public String getExchangeControlPanelMessageTrackingUrl() {
		return exchangeControlPanelMessageTrackingUrl;
	}

	public String getExchangeControlPanelRetentionTagsUrl() {
		return exchangeControlPanelRetentionTagsUrl;
	}

	public String getExchangeControlPanelTextMessagingUrl() {
		return exchangeControlPanelTextMessagingUrl;
	}

	public String getExchangeControlPanelUnifiedMessagingUrl() {
		return exchangeControlPanelUnifiedMessagingUrl;
	}

	public String getExchangeControlPanelUrl() {
		return exchangeControlPanelUrl;
	}

	public String getExchangeWebServiceUrl() {
		return exchangeWebServiceUrl;
	}

	public String getMailboxDatabaseLegacyDN() {
		return mailboxDatabaseLegacyDN;
	}

	public String getOfflineAddressBookUrl() {
		return offlineAddressBookUrl;
	}

	public String getOutOfOfficeUrl() {
		return outOfOfficeUrl;
	}

	public String getPublicFolderServer() {
		return publicFolderServer;
	}

	public String getServer() {
		return server;
	}

	public String getServerDN() {
		return serverDN;
	}

	public String getServerVersion() {
		return serverVersion;
	}

	public ProtocolType getType() {
		return type;
	}

	public String getUnifiedMessagingServiceUrl() {
		return unifiedMessagingServiceUrl;
	}

	public boolean isSslEnabled() {
		return sslEnabled;
	}

	public void setActiveDirectory(String activeDirectory) {
		this.activeDirectory = activeDirectory;
	}

	public void setAuthenticationPackage(
			AuthenticationPackage authenticationPackage) {
		this.authenticationPackage = authenticationPackage;
	}

	public void setAvailabilityServiceUrl(String availabilityServiceUrl) {
		this.availabilityServiceUrl = availabilityServiceUrl;
	}

	public void setExchangeControlPanelEmailAggregationUrl(
			String exchangeControlPanelEmailAggregationUrl) {
		this.exchangeControlPanelEmailAggregationUrl = exchangeControlPanelEmailAggregationUrl;
	}

	public void setExchangeControlPanelMessageTrackingUrl(
			String exchangeControlPanelMessageTrackingUrl) {
		this.exchangeControlPanelMessageTrackingUrl = exchangeControlPanelMessageTrackingUrl;
	}

	public void setExchangeControlPanelRetentionTagsUrl(
			String exchangeControlPanelRetentionTagsUrl) {
		this.exchangeControlPanelRetentionTagsUrl = exchangeControlPanelRetentionTagsUrl;
	}

	public void setExchangeControlPanelTextMessagingUrl(
			String exchangeControlPanelTextMessagingUrl) {
		this.exchangeControlPanelTextMessagingUrl = exchangeControlPanelTextMessagingUrl;
	}

	public void setExchangeControlPanelUnifiedMessagingUrl(
			String exchangeControlPanelUnifiedMessagingUrl) {
		this.exchangeControlPanelUnifiedMessagingUrl = exchangeControlPanelUnifiedMessagingUrl;
	}

	public void setExchangeControlPanelUrl(String exchangeControlPanelUrl) {
		this.exchangeControlPanelUrl = exchangeControlPanelUrl;
	}

	public void setExchangeWebServiceUrl(String exchangeWebServiceUrl) {
		this.exchangeWebServiceUrl = exchangeWebServiceUrl;
	}

	public void setMailboxDatabaseLegacyDN(String mailboxDatabaseLegacyDN) {
		this.mailboxDatabaseLegacyDN = mailboxDatabaseLegacyDN;
	}

	public void setOfflineAddressBookUrl(String offlineAddressBookUrl) {
		this.offlineAddressBookUrl = offlineAddressBookUrl;
	}

	public void setOutOfOfficeUrl(String outOfOfficeUrl) {
		this.outOfOfficeUrl = outOfOfficeUrl;
	}

	public void setPublicFolderServer(String publicFolderServer) {
		this.publicFolderServer = publicFolderServer;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public void setServerDN(String serverDN) {
		this.serverDN = serverDN;
	}

	public void setServerVersion(String serverVersion) {
		this.serverVersion = serverVersion;
	}

	/**
	 * Only the flag changes; the stored URLs are not rewritten to match it.
	 */
	public void setSslEnabled(boolean sslEnabled) {
		this.sslEnabled = sslEnabled;
	}

	public void setUnifiedMessagingServiceUrl(String unifiedMessagingServiceUrl) {
		this.unifiedMessagingServiceUrl = unifiedMessagingServiceUrl;
	}

}
