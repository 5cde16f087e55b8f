/*
 * Checks the built ServerLinks jar end to end. Before each test, a local HTTP server answers the
 * update check, and a fresh server under a temporary folder enables the jar, keeping the enable
 * banner. Tests drive it only through console lines via run, which joins players with given
 * permission nodes, runs commands as them or as the console, and returns whatever was printed
 * since the last read. Config edits go straight to the file on disk, so they take effect only
 * after a reload command or a new start, which reuses the same folder and config.
 */
package net.garsara.serverlinks;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.gravitydevelopment.updater.Updater;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Each test enables the built plugin jar on the stand-in server, as the server loads a plugin from
 * its plugin.yml, types console lines and reads what the console and the players get.
 */
class ServerLinksTest {
  /**
   * The built jar, read relative to the working directory; it must be packaged before these tests
   * run, since start loads it and the first test reads config.yml out of it.
   */
  private static final File JAR = new File("target/ServerLinks.jar");
  /**
   * Every command name the plugin must bind, split on single spaces in the first test.
   */
  private static final String COMMANDS = "serverlinks links forum forums chat communication web site website store"
      + " serverlinksreload linksreload lreload slreload youtube yt youtuber yter youtubers yters"
      + " linksinfo linfo serverlinksinfo slinfo discord ds teamspeak ts";
  /**
   * Expected first line of the main links block under the default config; every player line
   * carries the "[Steve] " prefix the server puts on player output.
   */
  private static final String HEADER = "[Steve] §a§m----------§r §aServer Links §a§m----------";
  /**
   * Rest of the main block after the header under the default config; the join welcome and /links
   * and /serverlinks all end with these rows.
   */
  private static final List<String> ROWS = List.of("[Steve] §f",
      "[Steve] §aWebsite§7 » §rhttps://example.com",
      "[Steve] §aForums§7 » §rhttps://example.com/forums",
      "[Steve] §aStore§7 » §rhttps://store.example.com",
      "[Steve] §aDiscord§7 » §rhttps://discord.example.com",
      "[Steve] §f",
      "[Steve] §a§m------------------------------");
  /**
   * Refusal text for link commands; the reload commands use a different message, checked in
   * reloadWithoutItsNodeIsRefused.
   */
  private static final String NO_PERMISSION = "[Steve] §cYou do not have permission to use this command.";

  /**
   * Fresh for each test, so every test starts with no config.yml and the plugin writes its default
   * on enable.
   */
  @TempDir
  File root;
  /**
   * Collects both console and player lines; output() drains it.
   */
  private final ByteArrayOutputStream output = new ByteArrayOutputStream();
  private HttpServer updateServer;
  /**
   * Body the update server returns for this plugin's project; an empty array means no update, and
   * the download test replaces it before starting again.
   */
  private String fileList = "[]";
  private Server server;
  private List<String> banner;

  @BeforeEach
  void enable() throws Exception {
    // Port 0 lets the system pick a free port, which updateAddress reads back.
    updateServer = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    // Answers with fileList only when the query is exactly projectIds=276875, and with an empty
    // list otherwise.
    updateServer.createContext("/files", exchange ->
        send(exchange, "projectIds=276875".equals(exchange.getRequestURI().getQuery()) ? fileList : "[]"));
    updateServer.start();
    // Set before start so the update check during enable queries this local server; each test sets
    // it again with its own port.
    System.setProperty(Updater.FILES_URL_PROPERTY, updateAddress() + "/files");
    banner = start();
  }

  @AfterEach
  void stopUpdateServer() {
    // Stopping with no delay releases the port between tests.
    updateServer.stop(0);
  }

  @Test
  void enablePrintsBannerWritesConfigOnceAndBindsEveryCommand() throws Exception {
    assertEquals(List.of("§a§m-----------------[§r §aServerLinks §a§m]-----------------",
        "§a» ServerLinks has been ENABLED!", "§a» Author: SampleDev", "§a» Current: V1.0.3",
        "§a§m-------------------------------------------------"), banner);
    // The written config.yml must match the jar's copy byte for byte.
    try (JarFile jar = new JarFile(JAR)) {
      assertArrayEquals(jar.getInputStream(jar.getEntry("config.yml")).readAllBytes(), Files.readAllBytes(config().toPath()));
    }
    assertSame(server.getPluginManager().getPlugin("ServerLinks"), Main.getPlugin());
    // Each command runs from the console; a bound command must print at least one line, and an
    // unbound one prints "Unknown command: NAME".
    for (String command : COMMANDS.split(" ")) {
      List<String> reply = run(command);
      assertFalse(reply.isEmpty() || reply.get(0).startsWith("Unknown command"), command);
    }
    // Edit the file, then enable again on the same folder: the config must come back unchanged, so
    // enabling writes the default only when the file is missing.
    editConfig("Server Links", "Our Links");
    String edited = Files.readString(config().toPath());
    start();
    assertEquals(edited, Files.readString(config().toPath()));
  }

  @Test
  void joiningPlayerGetsWelcomeAndLinks() throws Exception {
    // On join, the header, a blank line and a welcome naming the player come before the same rows
    // that /links shows.
    List<String> welcome = Stream.concat(Stream.of(HEADER, "[Steve] §f", "[Steve] §7 » §7Welcome to the server, §aSteve§7!"),
        ROWS.stream()).toList();
    assertEquals(welcome, run("join Steve"));
  }

  @Test
  void serverlinksAndLinksShowTheSummary() throws Exception {
    for (String command : List.of("serverlinks", "links")) {
      // Joining again replaces Steve with a player holding only this command's .use node, for
      // example serverlinks.use.
      run("join Steve " + command + ".use");
      assertEquals(Stream.concat(Stream.of(HEADER), ROWS.stream()).toList(), run("as Steve " + command), command);
    }
  }

  @ParameterizedTest(name = "/{0} shows the {1}-* block")
  @CsvSource({"forum, forums", "forums, forums", "chat, communication", "communication, communication",
      "web, website", "site, website", "website, website", "store, store", "discord, discord", "ds, discord",
      "teamspeak, teamspeak", "ts, teamspeak"})
  void linkCommandShowsItsBlock(String command, String key) throws Exception {
    // The expected block is built from the loaded config. For "ds" it is discord-header, a blank
    // line, discord-display + " » " + discord-link, another blank line and discord-footer, with &
    // codes translated.
    FileConfiguration config = Main.getPlugin().getConfig();
    List<String> block = Stream.of(config.getString(key + "-header"), "&f",
        config.getString(key + "-display") + "&7 » &r" + config.getString(key + "-link"), "&f", config.getString(key + "-footer"))
        .map(line -> "[Steve] " + ChatColor.translateAlternateColorCodes('&', line)).toList();
    run("join Steve " + command + ".use");
    assertEquals(block, run("as Steve " + command));
  }

  @Test
  void everyYoutubeCommandListsTheYoutubers() throws Exception {
    for (String command : List.of("youtube", "yt", "youtuber", "yter", "youtubers", "yters")) {
      run("join Steve " + command + ".use");
      assertEquals(List.of("[Steve] §c§m----------§r §cYouTubers §c§m----------",
          "[Steve] §cAlex§7 » §fhttps://youtube.com/@alex",
          "[Steve] §cSam§7 » §fhttps://youtube.com/@sam, https://twitch.tv/sam",
          "[Steve] §c§m------------------------------"), run("as Steve " + command), command);
    }
  }

  @Test
  void everyReloadCommandRereadsTheConfig() throws Exception {
    String[][] commandsAndNodes = {{"serverlinksreload", "serverlinks.reload"}, {"linksreload", "links.reload"},
        {"lreload", "lreload.reload"}, {"slreload", "slreload.reload"}};
    for (String[] commandAndNode : commandsAndNodes) {
      // Stamping the header with the command's own name lets the /links check prove that this
      // reload, not an earlier one, re-read the file; the regex replaces the rest of the line
      // because . stops at a newline.
      editConfig("main-header: .*", "main-header: " + commandAndNode[0]);
      // Steve needs links.use to read the result and the command's own node to reload.
      run("join Steve links.use " + commandAndNode[1]);
      assertEquals(List.of("[Steve] §aServerLinks§7 » §aConfig Has Been Reloaded!"), run("as Steve " + commandAndNode[0]));
      assertEquals("[Steve] " + commandAndNode[0], run("as Steve links").get(0));
    }
    // With the file deleted, the console reload must write the default again, and /links must go
    // back to the default header.
    assertTrue(config().delete());
    assertEquals(List.of("§aServerLinks§7 » §aConfig Has Been Reloaded!"), run("slreload"));
    assertTrue(config().exists());
    assertEquals(HEADER, run("as Steve links").get(0));
  }

  @Test
  void reloadWithoutItsNodeIsRefused() throws Exception {
    run("join Steve links.use");
    // The file is edited, but every reload is refused, so /links still showing the default header
    // proves that none of them re-read it.
    editConfig("main-header: .*", "main-header: edited");
    for (String command : List.of("serverlinksreload", "linksreload", "lreload", "slreload")) {
      assertEquals(List.of("[Steve] §cYou do not have permission to reload ServerLinks."), run("as Steve " + command));
    }
    assertEquals(HEADER, run("as Steve links").get(0));
  }

  @Test
  void everyInfoCommandShowsAuthorAndVersion() throws Exception {
    run("join Steve");
    for (String command : List.of("linksinfo", "linfo", "serverlinksinfo", "slinfo")) {
      assertEquals(List.of("[Steve] §a§m-----------------[§r §aServerLinks §a§m]-----------------",
          "[Steve] §a» Author: SampleDev", "[Steve] §a» Current: V1.0.3",
          "[Steve] §a§m-------------------------------------------------"), run("as Steve " + command), command);
    }
  }

  @Test
  void enableDownloadsANewerVersionIntoTheUpdateFolder() throws Exception {
    // The update check looks only at the name of the last entry, so the list ends with v1.0.4, and
    // only that entry's URL is served.
    updateServer.createContext("/ServerLinks-1.0.4.jar", exchange -> send(exchange, "newer jar"));
    fileList = "[{\"name\":\"ServerLinks v1.0.3\",\"downloadUrl\":\"" + updateAddress() + "/old.jar\"},"
        + "{\"name\":\"ServerLinks v1.0.4\",\"downloadUrl\":\"" + updateAddress() + "/ServerLinks-1.0.4.jar\"}]";
    // Enabling again makes the check run against the new list; the download lands in
    // plugins/update under the jar's file name.
    start();
    assertEquals("newer jar", Files.readString(new File(root, "plugins/update/ServerLinks.jar").toPath()));
  }

  @Test
  void jsonMessageReachesThePlayerAsTellraw() throws Exception {
    run("join Steve");
    // Json.msg reaches the player through the server's tellraw, which prints the JSON as the
    // player's message with & codes already turned into section signs.
    Json.msg(server.getPlayer("Steve"), "&aOur site", "https://example.com");
    assertEquals(List.of("[Steve] [\"\",{\"text\":\"§aOur site\",\"clickEvent\":{\"action\":\"open_url\",\"value\":\"https://example.com\"}}]"),
        output());
  }

  /** Console, player without the node, and flag off; the youtube commands also send their usage. */
  @ParameterizedTest(name = "/{0}")
  @CsvSource({"serverlinks, main", "links, main", "forum, forums", "forums, forums", "chat, communication",
      "communication, communication", "web, website", "site, website", "website, website", "store, store",
      "discord, discord", "ds, discord", "teamspeak, teamspeak", "ts, teamspeak", "youtube, youtubers", "yt, youtubers",
      "youtuber, youtubers", "yter, youtubers", "youtubers, youtubers", "yters, youtubers"})
  void sharedRulesOfTheLinkCommands(String command, String key) throws Exception {
    // Only the youtube commands print a usage after their own output, for example "[Steve] /yt"
    // for yt; the others add nothing.
    List<String> usage = key.equals("youtubers") ? List.of("[Steve] /" + command) : List.of();
    assertEquals(List.of("§aServerLinks §7» §cYou must be a  player to use this command!"), run(command));
    run("join Steve");
    assertEquals(Stream.concat(Stream.of(NO_PERMISSION), usage.stream()).toList(), run("as Steve " + command));
    // Turning the block's flag off takes effect only after the console reload; with the node
    // granted, the command then prints nothing except the usage, if it has one.
    editConfig(key + "-enabled: true", key + "-enabled: false");
    run("slreload");
    run("join Steve " + command + ".use");
    assertEquals(usage, run("as Steve " + command));
  }

  /**
   * Builds a new server on the same root, so files written by an earlier start stay; returns the
   * lines printed while loading and enabling.
   */
  private List<String> start() throws Exception {
    server = new Server(root, new PrintStream(output, true, UTF_8));
    server.load(JAR);
    return output();
  }

  private List<String> run(String line) throws Exception {
    server.runConsoleLine(line);
    return output();
  }

  private List<String> output() {
    // Resetting after the read makes each call return just the lines printed since the previous
    // one.
    List<String> lines = output.toString(UTF_8).lines().toList();
    output.reset();
    return lines;
  }

  private File config() {
    return new File(root, "plugins/ServerLinks/config.yml");
  }

  private void editConfig(String regex, String replacement) throws IOException {
    // Replaces regex matches in the file on disk only; nothing reloads it.
    Files.writeString(config().toPath(), Files.readString(config().toPath()).replaceAll(regex, replacement));
  }

  private String updateAddress() {
    return "http://localhost:" + updateServer.getAddress().getPort();
  }

  /**
   * The length comes from the UTF-8 bytes, not the string, so a non-ASCII body still matches the
   * declared length.
   */
  private static void send(HttpExchange exchange, String body) throws IOException {
    byte[] bytes = body.getBytes(UTF_8);
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
