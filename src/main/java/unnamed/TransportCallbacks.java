/*
 * Collects several unrelated callbacks in one class: an image picker result for style settings,
 * two database jobs, an HTTP upload of gzipped JSON, committed IME content, window-inset changes
 * and a latch release. Each method casts the shared owner to the one type it needs, so an instance
 * serves only the callback its owner was built for. Only execute3 reads kind.
 */
package unnamed;

import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.encoders.EncodingException;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Style_Settings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class TransportCallbacks implements w3, WindowInsetsApplier, DatabaseTask, CompletionTarget {
   /**
    * In execute3, 8 clears dropped-event records and writes the upload time; any other value
    * reloads transport contexts.
    */
   public final byte kind;
   /**
    * Its runtime type must match the method called on this instance (Style_Settings,
    * MeetingSyncTask or AnalyticsTracker, CctBackendBase, ContentReceivingEditText, ViewHolderRef,
    * or CountDownLatch), or the cast throws ClassCastException.
    */
   public final Object owner;

   public TransportCallbacks(Object owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void a(Object object) {
      Uri uri = (Uri)object;
      Style_Settings settings = (Style_Settings)this.owner;
      // A null URI leaves the settings unchanged.
      if (uri != null) {
         try {
            // The image is copied first, so the size check applies to the local copy.
            String filePath = settings.copyImageToFile(uri);
            File file = new File(filePath);
            // 10485760 is 10 × 1024 × 1024 bytes, the 10 MB in the message; an oversized copy is
            // deleted so it does not stay on disk.
            if (file.length() > 10485760L) {
               if (file.exists()) {
                  file.delete();
               }

               settings.showMessageDialog(Html.fromHtml("The selected image exceeds the maximum allowed size of 10 MB. Please choose a smaller image"));
            } else {
               Bitmap bitmap = Style_Settings.decodeScaledBitmap(filePath);
               if (bitmap == null) {
                  Toast.makeText(settings, settings.getString(R.string.StyleSettingsToast1), Toast.LENGTH_SHORT).show();
               } else {
                  Log.d("photoPicker", "filePath: " + filePath);
                  // playBoxType selects which slot receives the file; if it matches neither type,
                  // the bitmap is decoded but not used.
                  if (settings.playBoxType.equalsIgnoreCase(settings.backgroundImageType)) {
                     settings.backgroundFilePath = filePath;
                     settings.selectedImageView.setImageBitmap(bitmap);
                  } else if (settings.playBoxType.equalsIgnoreCase(settings.companyLogoImageType)) {
                     settings.logoFilePath = filePath;
                     settings.companyLogoView.setImageBitmap(bitmap);
                  }
               }
            }
         } catch (IOException e) {
            Toast.makeText(settings, "Exception " + e, Toast.LENGTH_SHORT).show();
         } catch (OutOfMemoryError e) {
            Toast.makeText(settings, settings.getString(R.string.StyleSettingsToast1), Toast.LENGTH_SHORT).show();
         }
      }
   }

   @Override
   public Object execute3() {
      byte kind = this.kind;
      Object owner = this.owner;
      switch (kind) {
         case 8:
            EventRepository eventRepository = (EventRepository)((MeetingSyncTask)owner).listener;
            SQLiteDatabase db = eventRepository.b();
            // Both statements share one transaction, so they apply together or not at all;
            // endTransaction in finally rolls back when setTransactionSuccessful was not reached.
            db.beginTransaction();

            try {
               db.compileStatement("DELETE FROM log_event_dropped").execute();
               // The value of eventRepository.b.e() is joined directly into the SQL text.
               db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventRepository.b.e()).execute();
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }

            return null;
         default:
            AnalyticsTracker at = (AnalyticsTracker)owner;
            SQLiteDatabase database = ((EventRepository)at.b).b();
            database.beginTransaction();

            ArrayList<Object> list;
            try {
               // The join keeps only contexts with at least one event, and DISTINCT lists each
               // such context once.
               Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);

               try {
                  list = new ArrayList<>();

                  while (cursor.moveToNext()) {
                     MailEventNode builder = bl.a();
                     builder.K(cursor.getString(1));
                     builder.d = PriorityMapping.b(cursor.getInt(2));
                     String str = cursor.getString(3);
                     // Extras are stored as Base64 text and decoded with default flags; a null
                     // column stays null.
                     builder.c = str == null ? null : Base64.decode(str, 0);
                     list.add(builder.m());
                  }
               } finally {
                  // The cursor is closed before the transaction ends, even if building an entry
                  // throws.
                  cursor.close();
               }

               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            // The list is complete and the transaction already ended before any context is handed
            // to at.c, so J runs outside the database transaction.
            Iterator<Object> iterator = list.iterator();

            while (iterator.hasNext()) {
               bl next = (bl) iterator.next();
               ((MailEventNode)at.c).J(next, 1, false);
            }

            return null;
      }
   }

   public UploadResponse upload(MailEventNode request) throws IOException {
      CctBackendBase cb = (CctBackendBase) this.owner;

      // The request carries the URL in b, the payload in c and an optional API key in d.
      URL url = (URL) request.b;
      String tag = TransportLogging.A("CctTransportBackend");
      if (Log.isLoggable(tag, 4)) {
         Log.i(tag, String.format("Making request to: %s", url));
      }

      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      // Waits up to 30 s to connect and 130 s for each read.
      conn.setConnectTimeout(30000);
      conn.setReadTimeout(130000);
      conn.setDoOutput(true);
      // Redirects are not followed here; a 3xx answer is returned with its Location for the caller
      // to act on.
      conn.setInstanceFollowRedirects(false);
      conn.setRequestMethod("POST");
      conn.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
      conn.setRequestProperty("Content-Encoding", "gzip");
      conn.setRequestProperty("Content-Type", "application/json");
      conn.setRequestProperty("Accept-Encoding", "gzip");
      String apiKey = (String) request.d;
      if (apiKey != null) {
         conn.setRequestProperty("X-Goog-Api-Key", apiKey);
      }

      // The body is gzip-compressed to match the Content-Encoding header; closing the gzip stream
      // at the end of the block writes its trailer before the response code is read.
      try (OutputStream os = conn.getOutputStream();
           OutputStream gzos = new GZIPOutputStream(os)) {
         cb.a.encode((ok) request.c, new BufferedWriter(new OutputStreamWriter(gzos)));
      } catch (ConnectException | UnknownHostException e) {
         TransportLogging.q(e, "CctTransportBackend", "Couldn't open connection, returning with 500");
         return new UploadResponse(500, null, 0L);
      } catch (EncodingException | IOException e) {
         TransportLogging.q(e, "CctTransportBackend", "Couldn't encode request, returning with 400");
         return new UploadResponse(400, null, 0L);
      }

      // Getting the status can itself throw IOException, which propagates to the caller.
      int responseCode = conn.getResponseCode();
      String statusTag = TransportLogging.A("CctTransportBackend");
      if (Log.isLoggable(statusTag, 4)) {
         Log.i(statusTag, String.format("Status Code: %d", responseCode));
      }
      TransportLogging.p("CctTransportBackend", "Content-Type: %s", conn.getHeaderField("Content-Type"));
      TransportLogging.p("CctTransportBackend", "Content-Encoding: %s", conn.getHeaderField("Content-Encoding"));

      // Covers 302, 301 and 307; the Location header becomes the redirect URL in the response.
      if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307) {
         String loc = conn.getHeaderField("Location");
         return new UploadResponse(responseCode, new URL(loc), 0L);
      }
      // Any other non-200 status is returned with no redirect and a wait of 0.
      if (responseCode != HttpURLConnection.HTTP_OK) {
         return new UploadResponse(responseCode, null, 0L);
      }
      try (InputStream is = conn.getInputStream()) {
         InputStream streamToRead = is;
         // The body is decompressed only when the server declares gzip; otherwise it is read as
         // sent.
         if ("gzip".equals(conn.getHeaderField("Content-Encoding"))) {
            streamToRead = new GZIPInputStream(is);
         }
         try (InputStream readStream = streamToRead) {
            // LogResponse.a parses the body, and its field a becomes the wait passed back in the
            // response.
            long nextRequestWait = LogResponse.a(new BufferedReader(new InputStreamReader(readStream))).a;
            return new UploadResponse(responseCode, null, nextRequestWait);
         }
      }
   }

   public boolean onCommitContent(CanvasTransform contentInfo, int flags, Bundle opts) {
      ContentReceivingEditText view = (ContentReceivingEditText) this.owner;

      // On API 25 and later, with flag bit 1 set, the content's b() must succeed before insertion;
      // on failure the method logs and returns false without inserting.
      if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
         try {
            ((CommittedContentInfo) contentInfo.b).b();
         } catch (Exception e) {
            Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
            return false;
         }

         // The object from e() is attached to a copy of opts, so the caller's bundle is not
         // changed.
         Parcelable parcelable = (Parcelable) ((CommittedContentInfo) contentInfo.b).e();
         Bundle extras;
         if (opts == null) {
            extras = new Bundle();
         } else {
            extras = new Bundle(opts);
         }
         extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
         opts = extras;
      }

      CommittedContentInfo inputContent = (CommittedContentInfo) contentInfo.b;
      // The clip holds one item built from the content's a(), described by its description.
      ClipData clip = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.a()));
      ContentInfoBuilderCompat builder;
      // API 31 and later use CanvasTransform; older versions fill ContentInfoBuilderCompatImpl directly. Both use source
      // value 2.
      if (Build.VERSION.SDK_INT >= 31) {
         builder = new CanvasTransform(clip, 2);
      } else {
         ContentInfoBuilderCompatImpl compatBuilder = new ContentInfoBuilderCompatImpl();
         builder = compatBuilder;
         compatBuilder.b = clip;
         compatBuilder.c = 2;
      }

      builder.e(inputContent.c());
      builder.setExtras(opts);
      // Reports success only when ReceiveContentHelper.k returns null.
      return ReceiveContentHelper.k(view, builder.build()) == null;
   }

   @Override
   public WindowInsetsCompat h(View view, WindowInsetsCompat basewindowinsetslistener) {
      ViewHolderRef ref = (ViewHolderRef) this.owner;
      ArrayList callbacks = ref.b;
      InsetsTypeReader impl = basewindowinsetslistener.a;
      // The current values and the g-based values are each combined from calls with 519 and 64,
      // then compared with those cached from the last call.
      InsetsValue insets = InsetsValue.b(impl.f(519), impl.f(64));
      InsetsValue rawInsets = InsetsValue.b(impl.g(519), impl.g(64));
      // Callbacks are notified only when either value differs from the cached one, and the cache
      // in ref.c and ref.d is updated first.
      if (!insets.equals(ref.c) || !rawInsets.equals(ref.d)) {
         ref.c = insets;
         ref.d = rawInsets;

         // Walks the callbacks from last to first, giving each both values before calling c().
         for (int i = callbacks.size() - 1; i >= 0; --i) {
            SystemBarInsetsCallback callback = (SystemBarInsetsCallback) callbacks.get(i);
            callback.c = insets;
            callback.d = rawInsets;
            callback.c();
         }
      }

      // Returns the insets it was given, unchanged.
      return basewindowinsetslistener;
   }

   @Override
   public void onComplete() {
      // Each call lowers the latch count by one; a thread waiting on it resumes once the count
      // reaches zero.
      CountDownLatch latch = (CountDownLatch)this.owner;
      Log.d("mrsCloudAuth", "readMrsCalendarConnectionSettings DONE, counting down latch");
      latch.countDown();
   }
}
