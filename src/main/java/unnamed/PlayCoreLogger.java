/*
 * Serves both as a set of named constants and as a tagged logger writing under the "PlayCore" log
 * tag. Each log method checks Log.isLoggable for its priority, formats the message with Locale.US,
 * puts the instance tag and " : " in front, and writes it. The same tag drives literal span
 * matching, split iteration and toString, whose output depends on the level byte.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.api.client.repackaged.com.google.common.base.Splitter;

import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.Locale;

public final class PlayCoreLogger
  implements Handler2, ResultProvider
{
  public static final PlayCoreLogger FLAT;
  public static final PlayCoreLogger FOLD;
  public static final PlayCoreLogger FULL;
  public static final PlayCoreLogger HALF_OPENED;
  public static final PlayCoreLogger HINGE;
  public static final PlayCoreLogger HORIZONTAL;
  public static final PlayCoreLogger NONE;
  public static final PlayCoreLogger VERTICAL;
  public final byte level;
  public String tag;
  
  static
  {
    // The constants use the flag constructor, so their tags are the bare names; they share levels
    // in pairs, e.g. NONE and FULL both use 0.
    PlayCoreLogger localPlayCoreLogger1 = new PlayCoreLogger("NONE", (byte)0, false);
    NONE = localPlayCoreLogger1;
    localPlayCoreLogger1 = new PlayCoreLogger("FULL", (byte)0, false);
    FULL = localPlayCoreLogger1;
    PlayCoreLogger localPlayCoreLogger2 = new PlayCoreLogger("VERTICAL", (byte)1, false);
    VERTICAL = localPlayCoreLogger2;
    PlayCoreLogger localPlayCoreLogger3 = new PlayCoreLogger("HORIZONTAL", (byte)1, false);
    HORIZONTAL = localPlayCoreLogger3;
    PlayCoreLogger localPlayCoreLogger4 = new PlayCoreLogger("FLAT", (byte)2, false);
    FLAT = localPlayCoreLogger4;
    PlayCoreLogger localPlayCoreLogger5 = new PlayCoreLogger("HALF_OPENED", (byte)2, false);
    HALF_OPENED = localPlayCoreLogger5;
    PlayCoreLogger localPlayCoreLogger6 = new PlayCoreLogger("FOLD", (byte)3, false);
    FOLD = localPlayCoreLogger6;
    PlayCoreLogger localPlayCoreLogger7 = new PlayCoreLogger("HINGE", (byte)3, false);
    HINGE = localPlayCoreLogger7;
  }
  
  public PlayCoreLogger(byte paramByte)
  {
    level = paramByte;
  }
  
  public PlayCoreLogger(String paramString, byte paramByte)
  {
    level = paramByte;
    // Level 11 and every other level build the same tag: the process uid and pid in brackets
    // followed by the given name.
    switch (paramByte)
    {
    case 11: 
      tag = ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ").concat(paramString);
      return;
    default: 
      tag = ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ").concat(paramString);
      return;
    }
  }
  
  // the flag only selects this overload, which keeps the name unprefixed
  public PlayCoreLogger(String paramString, byte paramByte, boolean paramBoolean)
  {
    level = paramByte;
    tag = paramString;
  }
  
  public static String formatMessage(String paramString1, String paramString2, Object... paramVarArgs)
  {
    // Arguments are applied only when at least one is given, so a message without arguments is
    // kept as written even if it holds % signs.
    if (paramVarArgs.length > 0) {
      try
      {
        String str = String.format(Locale.US, paramString2, paramVarArgs);
        paramString2 = str;
      }
      catch (IllegalFormatException localIllegalFormatException)
      {
        Log.e("PlayCore", "Unable to format ".concat(paramString2), localIllegalFormatException);
        // On a bad pattern the raw message is kept and the arguments appended, e.g. "count %d"
        // with argument "x" becomes "count %d [x]".
        paramString2 = StringConcatHelper.concatFour(paramString2, " [", TextUtils.join(", ", paramVarArgs), "]");
      }
    }
    return RoomScheduleHelpers.joinThree(paramString1, " : ", paramString2);
  }
  
  /**
   * Formats exactly like formatMessage; only the helper that joins tag and message differs.
   */
  public static String formatMessageWithTag(String paramString1, String paramString2, Object... paramVarArgs)
  {
    if (paramVarArgs.length > 0) {
      try
      {
        String str = String.format(Locale.US, paramString2, paramVarArgs);
        paramString2 = str;
      }
      catch (IllegalFormatException localIllegalFormatException)
      {
        Log.e("PlayCore", "Unable to format ".concat(paramString2), localIllegalFormatException);
        paramString2 = StringConcatHelper.concatFour(paramString2, " [", TextUtils.join(", ", paramVarArgs), "]");
      }
    }
    return StringJoiner.concatThree(paramString1, " : ", paramString2);
  }
  
  public final void debug(String paramString, Object... paramVarArgs)
  {
    // Checks the INFO priority (4) and writes through Log.i, so these messages appear at info
    // level.
    if (Log.isLoggable("PlayCore", 4)) {
      Log.i("PlayCore", formatMessageWithTag(tag, paramString, paramVarArgs));
    }
  }
  
  public final void error(String paramString, Object... paramVarArgs)
  {
    // Priority 6 is ERROR; nothing is formatted when that level is disabled.
    if (Log.isLoggable("PlayCore", 6)) {
      Log.e("PlayCore", formatMessage(tag, paramString, paramVarArgs));
    }
  }
  
  public final void errorWithCause(Exception paramException, String paramString, Object... paramVarArgs)
  {
    if (Log.isLoggable("PlayCore", 6)) {
      // Like error, but passes the exception so its stack trace is logged too.
      Log.e("PlayCore", formatMessage(tag, paramString, paramVarArgs), paramException);
    }
  }
  
  @Override
  public final Object getResult()
  {
    // The logger itself is the result.
    return this;
  }
  
  public final void info(String paramString, Object... paramVarArgs)
  {
    if (Log.isLoggable("PlayCore", 4)) {
      Log.i("PlayCore", formatMessage(tag, paramString, paramVarArgs));
    }
  }
  
  @Override
  public final boolean matchLiteral(CharSequence paramCharSequence, int paramInt1, int paramInt2, SpanMatchState paramSpanMatchState)
  {
    // When the span text equals the tag, the two low flag bits are kept and bit 2 is set, e.g.
    // flags 11 become 7, and false is returned; any other text returns true with the flags
    // untouched.
    if (TextUtils.equals(paramCharSequence.subSequence(paramInt1, paramInt2), tag))
    {
      paramSpanMatchState.flags = (paramSpanMatchState.flags & 0x3 | 0x4);
      return false;
    }
    return true;
  }
  
  @Override
  public final Iterator split(Splitter paramSplitter, CharSequence paramCharSequence)
  {
    // The iterator is built over this instance with variant byte 1.
    return new SplitIterator(this, paramSplitter, paramCharSequence, (byte)1);
  }
  
  @Override
  public final String toString()
  {
    // Levels 0 to 3 give the bare tag, level 9 wraps it in angle brackets, and any other level
    // falls back to Object.toString.
    switch (level)
    {
    default: 
      return super.toString();
    case 9: 
      return ErrorLogger2.appendAndFinish(new StringBuilder("<"), tag, '>');
    case 3: 
      return tag;
    case 2: 
      return tag;
    case 1: 
      return tag;
    case 0: 
      return tag;
    }
  }
  
  public final void verbose(String paramString, Object... paramVarArgs)
  {
    // Priority 3 is DEBUG and output goes through Log.d.
    if (Log.isLoggable("PlayCore", 3)) {
      Log.d("PlayCore", formatMessage(tag, paramString, paramVarArgs));
    }
  }
  
  public final void warn(String paramString, Object... paramVarArgs)
  {
    // Priority 5 is WARN and output goes through Log.w.
    if (Log.isLoggable("PlayCore", 5)) {
      Log.w("PlayCore", formatMessage(tag, paramString, paramVarArgs));
    }
  }
}
