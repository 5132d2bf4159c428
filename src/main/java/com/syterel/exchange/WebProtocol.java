/*
 * Bean holding internal and external access descriptions plus a protocol type. The access fields
 * stay null until their setters run. type starts as ProtocolType.EXCHANGE_PROXY and nothing here
 * assigns it again, so getType always returns that value.
 */
package com.syterel.exchange;

public class WebProtocol 
{
	private InternalAccess internalAccess;
	private ExternalAccess externalAccess;
	private ProtocolType type = ProtocolType.EXCHANGE_PROXY;
	
	/**
	 * Gets the external access (protocol) description.
	 * 
	 * @return the external access (protocol) description. 
	 */
	public ExternalAccess getExternalAccess() 
	{
		return externalAccess;
	}
	
	/**
	 * Gets the internal access (protocol) description.
	 * 
	 * @return the internal access (protocol) description. 
	 */
	public InternalAccess getInternalAccess() 
	{
		return internalAccess;
	}
	
	/**
	 * Gets the protocol type.
	 * 
	 * @return the protocol type. 
	 */
	public ProtocolType getType() 
	{
		return type;
	}
	
	/**
	 * Sets the external access (protocol) description.
	 * 
	 * @param externalAccess the external access (protocol) description. 
	 */
	public void setExternalAccess(ExternalAccess externalAccess) 
	{
		this.externalAccess = externalAccess;
	}
	
	/**
	 * Sets the internal access (protocol) description.
	 * 
	 * @param internalAccess the internal access (protocol) description. 
	 */
	public void setInternalAccess(InternalAccess internalAccess) 
	{
		this.internalAccess = internalAccess;
	}

}
