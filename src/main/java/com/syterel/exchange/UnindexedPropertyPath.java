/*
 * Holds a field URI and renders it in toString as a t:FieldURI XML element, inserting the uri
 * verbatim.
 */
package com.syterel.exchange;

public class UnindexedPropertyPath extends PropertyPath
{
	private String uri;

	public String getUri()
	{
		return uri;
	}

	public void setUri(String uri)
	{
		this.uri = uri;
	}

	public UnindexedPropertyPath(String uri)
	{
		this.uri = uri;
	}

	public UnindexedPropertyPath()
	{
	}

	public String toString()
	{
		return "<t:FieldURI FieldURI=\"" + uri + "\" />";
	}
}
