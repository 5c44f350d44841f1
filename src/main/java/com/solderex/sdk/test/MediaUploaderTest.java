/*
 * Command-line driver that uploads one photo or video file to a server and prints the resulting
 * key. main checks that exactly five arguments were given and that the media kind and target type
 * are among the accepted words. It then builds a fixed user key and authentication token and hands
 * everything to upload. upload picks one of five media-uploader calls from the kind and target
 * type, gives each a listener that prints byte progress, and returns the key string. Any failure
 * is reported and the process exits with status 1; success exits with 0.
 */
package com.solderex.sdk.test;

import com.solderex.sdk.Models.Media.GalleryKey;
import com.solderex.sdk.Models.Reactions.ReviewKey;
import com.solderex.sdk.Models.Users.UserKey;
import com.solderex.sdk.PluckServer;
import com.solderex.sdk.auth.UserAuthenticationToken;
import com.solderex.sdk.http.UploadProgressListener;

import java.io.IOException;
import java.text.ParseException;
import java.util.Random;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.json.JSONException;

/**
 * Each instance holds one server object and a random source used only to vary upload titles
 * between runs.
 */
public class MediaUploaderTest
{
    private static final Logger log = 
        Logger.getLogger(MediaUploaderTest.class.getName());
    
    private Random _rnd = new Random();
    /**
     * Created once in the constructor; every upload branch asks it for a fresh media uploader.
     */
    private PluckServer _server;
    
    public static void main(
            String[] args)
    {
        // usage() ends the process, so the argument reads below run only when exactly five
        // arguments were given.
        if (args.length != 5)
            usage();

        // Arguments in order are server URL, media kind, file path, target type and target key;
        // each is trimmed so spaces around a value don't break the case-insensitive matching
        // below.
        String serverUrl = args[0].trim();
        String kind = args[1].trim();
        String path = args[2].trim();
        String targetType = args[3].trim();
        String targetKey = args[4].trim();
        
        // Sets up log4j with a console appender so the fatal log in the catch block is printed.
        BasicConfigurator.configure();
        
        // This filter also accepts video with target user, which upload rejects by throwing
        // IOException; that lands in the catch below and exits with status 1 instead of printing
        // usage.
        if ((kind.equalsIgnoreCase("photo") || kind.equalsIgnoreCase("video")) &&
            (targetType.equalsIgnoreCase("gallery") ||
             targetType.equalsIgnoreCase("review") ||
             targetType.equalsIgnoreCase("user")))
        {
            try
            {
                UserKey userKey = new UserKey();

                // The token's first argument is the same literal later set as the uploading user's
                // key, and "at" is passed both here and as the user token key given to upload.
                UserAuthenticationToken authToken = new UserAuthenticationToken(
                        "2514ac1c-44e5-4b96-a007-0be923d5fa55",
                        "Test Person",
                        "test_person@mail.example",
                        "YOUR-SHARED-SECRET",
                        "at");
                
                userKey.setKey("2514ac1c-44e5-4b96-a007-0be923d5fa55");
                
                // The constructor wraps any failure in RuntimeException, which the catch below
                // still handles.
                MediaUploaderTest test = 
                    new MediaUploaderTest(serverUrl);

                String uploadResponse = test.upload
                    (kind, path, userKey, targetType, targetKey, authToken.getAuthToken(), "at");
                
                System.out.println("Uploaded " + path + "; response: '" +
                    uploadResponse + "'");

                // Exit codes are explicit: 0 here, 1 from the catch or from usage.
                System.exit(0);
            }
            catch (Exception e)
            {
                // Failure is reported both on stderr and through the logger before exiting with
                // status 1.
                e.printStackTrace(System.err);
                
                log.fatal("Error while running media upload test", e);
                
                System.exit(1);
            }
        }

        // Reached only when the kind or target type is not an accepted word; usage exits, so main
        // never returns normally.
        usage();
    }
    
    /**
     * Prints the expected arguments and exits with status 1; main relies on it never returning.
     */
    private static void usage()
    {
        System.out.println("Usage: MediaUploaderTest <url> <media type> < file path> <target type> <target key>");
        System.out.println("       <media type> is either 'photo' or 'video'");
        System.out.println("       <target type> is either 'gallery' or 'review' or 'user' (for avatar photo)");
        System.exit(1);
    }
    
    /**
     * Private, so instances come only from main. Any exception from building the server is wrapped
     * in an unchecked RuntimeException, so the constructor declares none.
     */
    private MediaUploaderTest(
            String url)
    {
        try
        {
            _server = new PluckServer(url);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Returns the key string for the new media item. kind is treated as photo when it equals
     * "photo" ignoring case and as video otherwise; the target type then selects gallery, review
     * or user. Combinations with no branch, such as video with user, fall through to the
     * IOException at the end.
     */
    private String upload(
            String kind,
            String path,
            UserKey userKey,
            String targetType,
            String targetKey,
            String authenticationToken, 
            String userTokenKey)
            throws JSONException, ParseException, IOException
    {
        // The title gets a random number from 0 to 999998 so repeated runs produce distinct
        // titles; for example, nextInt returning 4217 gives "Upload Test 4217". The description
        // records the file path.
        String title = "Upload Test " + _rnd.nextInt(999999),
               description = "MediaUploaderTest of " + path;
        
        if (kind.equalsIgnoreCase("photo"))
        {
            if (targetType.equalsIgnoreCase("gallery"))
            {
                GalleryKey galleryKey = new GalleryKey();
                
                galleryKey.setKey(targetKey);
                
                // Gallery uploads also take the uploading user's key and two fixed strings after
                // the description. The listener may be called many times, each call printing one
                // line such as "UploadImageFileToGallery: uploaded 1024 bytes (out of 4096)."
                return _server.getMediaUploader(authenticationToken, userTokenKey).
                    UploadImageFileToGallery(galleryKey,
                                             path,
                                             userKey,
                                             title,
                                             description,
                                             "test, MediaUploaderTest",
                                             "MediaUploaderTest",
                                             new UploadProgressListener()
                                             {
                                                 @Override
                                                 public void transferred(
                                                         long bytesTransferred,
                                                         long totalBytes)
                                                 {
                                                     // print keeps the pieces on one line; only the final
                                                     // println ends it.
                                                     System.out.print(
                                                         "UploadImageFileToGallery: uploaded ");
                                                     System.out.print(
                                                         bytesTransferred);
                                                     System.out.print(
                                                         " bytes (out of ");
                                                     System.out.print(
                                                         totalBytes);
                                                     System.out.println(").");
                                                 }
                                             }).getKey();
            }
            else
            if (targetType.equalsIgnoreCase("review"))
            {
                ReviewKey reviewKey = new ReviewKey();
                
                reviewKey.setKey(targetKey);
                
                // Review uploads pass no uploader key or extra strings, only the target, file,
                // title and description.
                return _server.getMediaUploader(authenticationToken, userTokenKey).
                    UploadImageFileForReview(reviewKey, 
                                             path,  
                                             title,
                                             description,
                                             new UploadProgressListener()
                                             {
                                                 @Override
                                                 public void transferred(
                                                         long bytesTransferred,
                                                         long totalBytes)
                                                 {
                                                     System.out.print(
                                                         "UploadImageFileForReview: uploaded ");
                                                     System.out.print(
                                                         bytesTransferred);
                                                     System.out.print(
                                                         " bytes (out of ");
                                                     System.out.print(
                                                         totalBytes);
                                                     System.out.println(").");
                                                 }
                                             }).getKey();
            }
            else
            if (targetType.equalsIgnoreCase("user"))
            {
                UserKey avatarUserKey = new UserKey();

                avatarUserKey.setKey(targetKey);
                
                // Avatar uploads take only the target user's key and the file, and the call's
                // result is returned as is, without getKey, unlike the other branches.
                return _server.getMediaUploader(authenticationToken, userTokenKey).
                    UploadAvatarImageFile(avatarUserKey,
                                          path,
                                          new UploadProgressListener()
                                          {
                                              @Override
                                              public void transferred(
                                                      long bytesTransferred,
                                                      long totalBytes)
                                              {
                                                  System.out.print(
                                                      "UploadAvatarImageFile: uploaded ");
                                                  System.out.print(
                                                          bytesTransferred);
                                                  System.out.print(
                                                          " bytes (out of ");
                                                  System.out.print(
                                                          totalBytes);
                                                  System.out.println(").");
                                              }
                                          });
            }
        }
        else
        {
            // Here kind is "video", since main lets only "photo" or "video" through. The video
            // branches mirror the photo gallery and review branches, using the video upload calls.
            if (targetType.equalsIgnoreCase("gallery"))
            {
                GalleryKey galleryKey = new GalleryKey();
                
                galleryKey.setKey(targetKey);
                
                return _server.getMediaUploader(authenticationToken, userTokenKey).
                    UploadVideoFileToGallery(galleryKey,
                                             path,
                                             userKey,
                                             title,
                                             description,
                                             "test, MediaUploaderTest",
                                             "MediaUploaderTest",
                                             new UploadProgressListener()
                                             {
                                                 @Override
                                                 public void transferred(
                                                         long bytesTransferred,
                                                         long totalBytes)
                                                 {
                                                     System.out.print(
                                                         "UploadVideoFileToGallery: uploaded ");
                                                     System.out.print(
                                                         bytesTransferred);
                                                     System.out.print(
                                                         " bytes (out of ");
                                                     System.out.print(
                                                         totalBytes);
                                                     System.out.println(").");
                                                 }
                                             }).getKey();
            }
            else
            if (targetType.equalsIgnoreCase("review"))
            {
                ReviewKey reviewKey = new ReviewKey();
                
                reviewKey.setKey(targetKey);
                
                return _server.getMediaUploader(authenticationToken, userTokenKey).
                    UploadVideoFileForReview(reviewKey, 
                                             path,  
                                             title,
                                             description,
                                             new UploadProgressListener()
                                             {
                                                 @Override
                                                 public void transferred(
                                                         long bytesTransferred,
                                                         long totalBytes)
                                                 {
                                                     System.out.print(
                                                         "UploadVideoFileForReview: uploaded ");
                                                     System.out.print(
                                                         bytesTransferred);
                                                     System.out.print(
                                                         " bytes (out of ");
                                                     System.out.print(
                                                         totalBytes);
                                                     System.out.println(").");
                                                 }
                                             }).getKey();
            }
        }
        
        // Reached for video with target type user, or for a target type main would not pass.
        throw new IOException("Invalid combination of media type and target type: " +
            kind + ", " + targetType);
    }
}
