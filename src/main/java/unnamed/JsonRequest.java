/*
 * Request subclass for JSON bodies that keeps a variant byte beside what the base request
 * receives. Both overrides switch on that byte, but every case, default included, returns the same
 * result, so the content type and headers do not depend on the variant.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class JsonRequest
  extends BaseRequest
{
  public final byte variant;
  
  public JsonRequest(int paramInt, String paramString, JSONObject paramJSONObject, LogSink paramLogSink, ResultCallback3 paramResultCallback3, byte paramByte)
  {
    super(paramInt, paramString, paramJSONObject, paramLogSink, paramResultCallback3);
    variant = paramByte;
  }
  
  @Override
  public final String getContentType()
  {
    // The content type carries a utf-8 charset, while the header map below sends the bare
    // "application/json" value.
    switch (variant)
    {
    default: 
      return "application/json; charset=utf-8";
    case 4: 
      return "application/json; charset=utf-8";
    case 3: 
      return "application/json; charset=utf-8";
    case 2: 
      return "application/json; charset=utf-8";
    case 1: 
      return "application/json; charset=utf-8";
    case 0: 
      return "application/json; charset=utf-8";
    }
  }
  
  @Override
  public final Map getHeaders()
  {
    // Each call builds a one-entry map holding only Content-Type.
    switch (variant)
    {
    default: 
      return UnnamedHelpers.singletonMap("Content-Type", "application/json");
    case 4: 
      return UnnamedHelpers.singletonMap("Content-Type", "application/json");
    case 3: 
      return UnnamedHelpers.singletonMap("Content-Type", "application/json");
    case 2: 
      return UnnamedHelpers.singletonMap("Content-Type", "application/json");
    case 1: 
      return UnnamedHelpers.singletonMap("Content-Type", "application/json");
    case 0: 
      return UnnamedHelpers.singletonMap("Content-Type", "application/json");
    }
  }
}
