// Stand-in for the update library, which Maven Central does not serve: it asks the update server's
// file list for a project and downloads a newer file into the server's update folder.
package net.gravitydevelopment.updater;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bukkit.plugin.java.JavaPlugin;

public class Updater {
  /** The file-list address; tests and runs point it at this machine. */
  public static final String FILES_URL_PROPERTY = "updater.files-url";
  private static final String FILES_URL = "https://servermods.forgesvc.net/servermods/files";

  public enum UpdateType {
    /** Download a newer file when there is one. */
    DEFAULT
  }

  public enum UpdateResult {
    UPDATED, NO_UPDATE, LIST_UNREACHABLE, DOWNLOAD_FAILED
  }

  private final UpdateResult result;

  /** Runs the check at once; announce asks for console messages, which this stand-in never sends. */
  public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce) {
    result = check(plugin, id, file);
  }

  public UpdateResult getResult() {
    return result;
  }

  private static UpdateResult check(JavaPlugin plugin, int id, File file) {
    JsonArray files;
    String list = System.getProperty(FILES_URL_PROPERTY, FILES_URL) + "?projectIds=" + id;
    try (Reader reader = new InputStreamReader(new URL(list).openStream(), StandardCharsets.UTF_8)) {
      files = JsonParser.parseReader(reader).getAsJsonArray();
    } catch (IOException e) {
      return UpdateResult.LIST_UNREACHABLE;
    }
    if (files.isEmpty()) {
      return UpdateResult.NO_UPDATE;
    }
    JsonObject latest = files.get(files.size() - 1).getAsJsonObject();
    String name = latest.get("name").getAsString();
    String version = name.substring(name.lastIndexOf(' ') + 1).replaceFirst("^[vV]", "");
    if (!isNewer(version, plugin.getDescription().getString("version"))) {
      return UpdateResult.NO_UPDATE;
    }
    File updateFolder = new File(plugin.getDataFolder().getParentFile(), "update");
    updateFolder.mkdirs();
    try (InputStream in = new URL(latest.get("downloadUrl").getAsString()).openStream()) {
      Files.copy(in, new File(updateFolder, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
      return UpdateResult.UPDATED;
    } catch (IOException e) {
      return UpdateResult.DOWNLOAD_FAILED;
    }
  }

  /** Compares dotted numbers part by part, so 1.0.10 is newer than 1.0.9. */
  private static boolean isNewer(String remote, String local) {
    String[] remoteParts = remote.split("\\.");
    String[] localParts = local.split("\\.");
    for (int i = 0; i < Math.max(remoteParts.length, localParts.length); i++) {
      int remotePart = i < remoteParts.length ? Integer.parseInt(remoteParts[i]) : 0;
      int localPart = i < localParts.length ? Integer.parseInt(localParts[i]) : 0;
      if (remotePart != localPart) {
        return remotePart > localPart;
      }
    }
    return false;
  }
}
