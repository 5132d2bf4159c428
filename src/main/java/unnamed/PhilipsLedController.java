/*
 * Holds six Object-typed fields, and each method casts them to the type it needs. They serve as
 * int arrays of drawable ids for tint lookup, as parts for build and buildEvent, and as a socket,
 * streams, shared preferences and activity for the connection helpers. Static helpers build button
 * tint lists, a three-layer star drawable and color filters, and getTintList picks a tint for a
 * drawable id from fixed ids and the arrays set by the byte constructor. Errors in the color
 * checks, closeConnection and resetDumpFile are logged and stored through logError, which needs
 * preferences to hold SharedPreferences. Each method expects the fields it reads to hold the types
 * it casts to.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;

public class PhilipsLedController implements Buildable {
   /**
    * Read as an int[] of ids by getTintList, a String by the color checks and resetDumpFile, an
    * Integer by buildEvent and a BuilderSource by build.
    */
   public Object colorName;
   /**
    * Read as an int[] by getTintList, a HashMap by putMetadata and buildEvent, a DataInputStream
    * by closeConnection and a WrappedBuilder by build.
    */
   public Object inputStream;
   /**
    * Read as a String transport name by buildEvent, a MainActivity by logError and a
    * WrappedBuilder by build.
    */
   public Object activity;
   /**
    * Read as a Socket by closeConnection, a Long by buildEvent and a WrappedBuilder by build.
    */
   public Object socket;
   /**
    * Read as SharedPreferences by logError and resetDumpFile, an EncodedPayload by buildEvent and
    * a WrappedBuilder by build.
    */
   public Object preferences;
   /**
    * Read as an int[] by getTintList, a DataOutputStream by closeConnection, a Long by buildEvent
    * and a WrappedBuilder by build.
    */
   public Object outputStream;

   public PhilipsLedController(byte variant) {
      // Variant 2 sets socket and the streams to null and leaves the other fields at their default
      // null. Any other variant fills all six fields with drawable-id tables, three of which
      // getTintList reads.
      switch(variant) {
         case 2:
            this.socket = null;
            this.outputStream = null;
            this.inputStream = null;
            break;
         default:
            this.activity = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha,
                  R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
            this.colorName = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                  R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha,
                  R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha,
                  R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
            this.preferences = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha,
                  R.drawable.abc_textfield_search_activated_mtrl_alpha,
                  R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material,
                  R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl,
                  R.drawable.abc_text_select_handle_right_mtrl};
            this.socket = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg,
                  R.drawable.abc_menu_hardkey_panel_mtrl_mult};
            this.outputStream = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
            this.inputStream = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material,
                  R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
      }

   }

   /**
    * Leaves every field null, so buildEvent reports all five required properties missing until
    * they are assigned.
    */
   public PhilipsLedController() {
   }

   /**
    * Linear scan that stops at the first match. An empty array gives false, and a null array
    * throws on its length.
    */
   public static boolean contains(int[] values, int value) {
      int length = values.length;
      int index = 0;

      while(true) {
         boolean found;
         if(index >= length) {
            found = false;
         } else {
            if(values[index] != value) {
               ++index;
               continue;
            }

            found = true;
         }

         return found;
      }
   }

   /**
    * ColorStateList uses the first spec that matches, so the disabled color wins over checked or
    * pressed. The enabled entry comes last as the fallback.
    */
   public static ColorStateList createButtonColorStateList(Context context, int baseColor) {
      int[] colors = new int[4];
      int highlight = ThemeColors.getAttrColor(context, R.attr.colorControlHighlight);
      colors[0] = ThemeColors.getBaseAttrColor(context, R.attr.colorButtonNormal);
      int[][] states = new int[][]{ThemeColors.STATE_DISABLED, ThemeColors.STATE_CHECKED, ThemeColors.STATE_PRESSED, ThemeColors.STATE_ENABLED};
      // Checked and pressed share the highlight blended with the base color. For a borderless
      // button the base is 0, so only those states show a color.
      colors[1] = ColorBlend.blendColors(highlight, baseColor);
      colors[2] = ColorBlend.blendColors(highlight, baseColor);
      colors[3] = baseColor;
      return new ColorStateList(states, colors);
   }

   /**
    * Builds a rating-style drawable whose layers all use the pixel size of dimenRes, from a full
    * star and a half star.
    */
   public static LayerDrawable createStarLayers(DrawableLoader loader, Context context, int dimenRes) {
      int size = context.getResources().getDimensionPixelSize(dimenRes);
      Drawable star = loader.getDrawable(context, R.drawable.abc_star_black_48dp);
      Drawable halfStar = loader.getDrawable(context, R.drawable.abc_star_half_black_48dp);
      BitmapDrawable tiled;
      BitmapDrawable background;
      // A bitmap star of exactly the target size is reused as it is. Otherwise the star is drawn
      // into a new size-by-size ARGB bitmap, which then backs both the background and the tiled
      // layer.
      if(star instanceof BitmapDrawable && star.getIntrinsicWidth() == size && star.getIntrinsicHeight() == size) {
         background = (BitmapDrawable)star;
         tiled = new BitmapDrawable(background.getBitmap());
      } else {
         Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         star.setBounds(0, 0, size, size);
         star.draw(canvas);
         background = new BitmapDrawable(bitmap);
         tiled = new BitmapDrawable(bitmap);
      }

      // Repeating along X lets the progress layer show several stars across the bar's width
      // instead of one stretched star.
      tiled.setTileModeX(Shader.TileMode.REPEAT);
      BitmapDrawable secondary;
      if(halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == size && halfStar.getIntrinsicHeight() == size) {
         secondary = (BitmapDrawable)halfStar;
      } else {
         Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         halfStar.setBounds(0, 0, size, size);
         halfStar.draw(canvas);
         secondary = new BitmapDrawable(bitmap);
      }

      // The layer ids are what progress widgets look up, so the order background,
      // secondaryProgress, progress must match the ids set below.
      LayerDrawable layers = new LayerDrawable(new Drawable[]{background, secondary, tiled});
      layers.setId(0, android.R.id.background);
      layers.setId(1, android.R.id.secondaryProgress);
      layers.setId(2, android.R.id.progress);
      return layers;
   }

   /**
    * A null mode falls back to FilterColors.DEFAULT_MODE.
    */
   public static void applyColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
      PorterDuff.Mode filterMode = mode;
      if(mode == null) {
         filterMode = FilterColors.DEFAULT_MODE;
      }

      // mutate() keeps the filter from spreading to other drawables that share the same constant
      // state.
      drawable.mutate().setColorFilter(FilterColors.porterDuffColorFilter(color, filterMode));
   }

   public void putMetadata(String key, String value) {
      // Metadata goes into the map held in inputStream. If the map is not set yet, the pair is
      // dropped and only an error is logged.
      HashMap metadata = (HashMap)this.inputStream;
      if(metadata != null) {
         metadata.put(key, value);
      } else {
         ErrorLogger.log("Property \"autoMetadata\" has not been set");
      }

   }

   public EventData buildEvent() {
      // Collects the name of each missing property. For example, a null activity and socket give "
      // transportName eventMillis", and the log reads "Missing required properties: transportName
      // eventMillis".
      String missing = "";
      if(this.activity == null) {
         missing = " transportName";
      }

      if(this.preferences == null) {
         missing = missing + " encodedPayload";
      }

      if(this.socket == null) {
         missing = missing + " eventMillis";
      }

      if(this.outputStream == null) {
         missing = missing + " uptimeMillis";
      }

      if(this.inputStream == null) {
         missing = missing + " autoMetadata";
      }

      // On any missing property no event is made and null is returned, so callers must handle
      // null.
      if(!missing.isEmpty()) {
         StringBuilder message = new StringBuilder();
         message.append("Missing required properties:");
         message.append(missing);
         ErrorLogger.log(message.toString());
         return null;
      } else {
         // colorName is not among the required checks, so a null Integer can pass into the event.
         return new EventData((String)this.activity, (Integer)this.colorName, (EncodedPayload)this.preferences, (Long)this.socket, (Long)this.outputStream, (HashMap)this.inputStream);
      }
   }

   @Override
   public Object build() {
      // Model, state, event and config are built here. The color and socket sources are only
      // wrapped in adapters with mode 18.
      Object model = ((WrappedBuilder)this.activity).build();
      BuilderSource colorSource = (BuilderSource)this.colorName;
      BuilderAdapter colorAdapter = new BuilderAdapter(colorSource, (byte)18);
      WrappedBuilder colorBuilder = new WrappedBuilder(colorAdapter);
      Object state = ((WrappedBuilder)this.preferences).build();
      WrappedBuilder socketSource = (WrappedBuilder)this.socket;
      BuilderAdapter socketAdapter = new BuilderAdapter(socketSource, (byte)18);
      WrappedBuilder socketBuilder = new WrappedBuilder(socketAdapter);
      Object event = ((WrappedBuilder)this.outputStream).build();
      Object config = ((WrappedBuilder)this.inputStream).build();
      return new PhilipsLedResult((ModelPart)model, colorBuilder, (StatePart)state, socketBuilder, (EventPart)event, (ConfigPart)config);
   }

   public byte checkBlue() {
      // Returns -1 when colorName equals "Blue" ignoring case, otherwise 0. A failure, such as a
      // null colorName, is logged and stored, then level is returned, which stays 0 unless the
      // match had already been found.
      int level = 0;
      try {
         if(((String)this.colorName).equalsIgnoreCase("Blue")) {
            level = -1;
            Log.d("philipsLed", "ledColor: Blue");
            return -1;
         }
         return 0;
      } catch (Exception e) {
         LogHelper.logException(e, "exp: 155: ", e, "philipsLed");
         logError(e, "155");
         return (byte)level;
      }
   }

   public byte checkGreen() {
      // Same pattern as checkBlue, for "Green".
      int level = 0;
      try {
         if(((String)this.colorName).equalsIgnoreCase("Green")) {
            level = -1;
            Log.d("philipsLed", "ledColor: Green");
            return -1;
         }
         return 0;
      } catch (Exception e) {
         LogHelper.logException(e, "exp: 139: ", e, "philipsLed");
         logError(e, "139");
         return (byte)level;
      }
   }

   public byte checkRed() {
      // Same pattern as checkBlue, for "Red".
      int level = 0;
      try {
         if(((String)this.colorName).equalsIgnoreCase("Red")) {
            level = -1;
            Log.d("philipsLed", "ledColor: Red");
            return -1;
         }
         return 0;
      } catch (Exception e) {
         LogHelper.logException(e, "exp: 123: ", e, "philipsLed");
         logError(e, "123");
         return (byte)level;
      }
   }

   public void closeConnection() {
      try {
         Socket socket = (Socket)this.socket;
         // Nothing happens unless a connected socket is present. Input is closed first, then
         // output, then the socket, which is cleared so a second call does nothing.
         if(socket != null && socket.isConnected()) {
            InputStream input = (DataInputStream)this.inputStream;
            if(input != null) {
               input.close();
               Log.d("philipsLed", "philipsDataInputStream: close");
            }

            OutputStream output = (DataOutputStream)this.outputStream;
            if(output != null) {
               output.close();
               Log.d("philipsLed", "philipsDataOutputStream: close");
            }

            ((Socket)this.socket).close();
            this.socket = null;
            Log.d("philipsLed", "sicpSocket: close");
         }
      } catch (Exception e) {
         LogHelper.logException(e, "exp: 75: ", e, "philipsLed");
         logError(e, "75");
      }
   }

   public ColorStateList getTintList(Context context, int drawableRes) {
      // Checks fixed drawable ids first, then the three id tables in colorName, outputStream and
      // inputStream, and returns null for an id that matches none.
      int[][] states;
      ColorStateList tint;
      if(drawableRes == R.drawable.abc_edit_text_material) {
         tint = ValueUtils.getColorStateList(context, R.color.abc_tint_edittext);
      } else if(drawableRes == R.drawable.abc_switch_track_mtrl_alpha) {
         tint = ValueUtils.getColorStateList(context, R.color.abc_tint_switch_track);
      } else {
         if(drawableRes == R.drawable.abc_switch_thumb_material) {
            states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColors = ThemeColors.getAttrColorStateList(context, R.attr.colorSwitchThumbNormal);
            // A stateful thumb list gives its own disabled color (0 if none) and default color.
            // Otherwise the disabled color comes from the base attribute and the enabled color
            // from the plain attribute.
            if(thumbColors != null && thumbColors.isStateful()) {
               states[0] = ThemeColors.STATE_DISABLED;
               colors[0] = thumbColors.getColorForState(states[0], 0);
               states[1] = ThemeColors.STATE_FOCUSED;
               colors[1] = ThemeColors.getAttrColor(context, R.attr.colorControlActivated);
               states[2] = ThemeColors.STATE_ENABLED;
               colors[2] = thumbColors.getDefaultColor();
            } else {
               states[0] = ThemeColors.STATE_DISABLED;
               colors[0] = ThemeColors.getBaseAttrColor(context, R.attr.colorSwitchThumbNormal);
               states[1] = ThemeColors.STATE_FOCUSED;
               colors[1] = ThemeColors.getAttrColor(context, R.attr.colorControlActivated);
               states[2] = ThemeColors.STATE_ENABLED;
               colors[2] = ThemeColors.getAttrColor(context, R.attr.colorSwitchThumbNormal);
            }

            tint = new ColorStateList(states, colors);
         } else if(drawableRes == R.drawable.abc_btn_default_mtrl_shape) {
            tint = createButtonColorStateList(context, ThemeColors.getAttrColor(context, R.attr.colorButtonNormal));
         } else if(drawableRes == R.drawable.abc_btn_borderless_material) {
            tint = createButtonColorStateList(context, 0);
         } else if(drawableRes == R.drawable.abc_btn_colored_material) {
            tint = createButtonColorStateList(context, ThemeColors.getAttrColor(context, R.attr.colorAccent));
         } else if(drawableRes != R.drawable.abc_spinner_mtrl_am_alpha && drawableRes != R.drawable.abc_spinner_textfield_background_material) {
            if(contains((int[])this.colorName, drawableRes)) {
               tint = ThemeColors.getAttrColorStateList(context, R.attr.colorControlNormal);
            } else if(contains((int[])this.outputStream, drawableRes)) {
               tint = ValueUtils.getColorStateList(context, R.color.abc_tint_default);
            } else if(contains((int[])this.inputStream, drawableRes)) {
               tint = ValueUtils.getColorStateList(context, R.color.abc_tint_btn_checkable);
            } else if(drawableRes == R.drawable.abc_seekbar_thumb_material) {
               tint = ValueUtils.getColorStateList(context, R.color.abc_tint_seek_thumb);
            } else {
               tint = null;
            }
         } else {
            tint = ValueUtils.getColorStateList(context, R.color.abc_tint_spinner);
         }
      }

      return tint;
   }

   public void logError(Exception exception, String lineNumber) {
      // Overwrites one preferences entry with "lineNumber: <tag>: <exception>", so only the latest
      // error is kept.
      SharedPreferences.Editor editor = ((SharedPreferences)this.preferences).edit();
      StringBuilder dump = new StringBuilder();
      dump.append("lineNumber: ");
      dump.append(lineNumber);
      dump.append(": ");
      dump.append(exception.toString());
      editor.putString("dumpFilePhilipsLEDLights", dump.toString()).apply();
      // In test builds the error is also handed to the activity's UI thread.
      if(Toggle.testBuild) {
         ((MainActivity)this.activity).runOnUiThread(new MrsSettingsTask(this, lineNumber, exception, (byte)1));
      }

   }

   public void resetDumpFile() {
      // Logs the current color, clears the stored error, then starts a background TaskRunner with
      // mode 12. A failure is logged and stored through logError.
      LogHelper.logAppended(new StringBuilder("philipsLed : ledStripsColor: "), (String)this.colorName, "philipsLed");
      try {
         ((SharedPreferences)this.preferences).edit().putString("dumpFilePhilipsLEDLights", "").apply();
         new Thread(new TaskRunner(this, (byte)12)).start();
      } catch (Exception e) {
         ExceptionLogger.log(e, "exp: 53: ", "philipsLed");
         logError(e, "53");
      }
   }
}
