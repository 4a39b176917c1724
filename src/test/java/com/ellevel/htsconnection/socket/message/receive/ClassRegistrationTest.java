/*
 * Checks the receive-side registration two ways. One test calls ClassRegistration.doRegisters,
 * then verifies every request pair and every auto item's attributes. The other runs
 * ClassRegistration's main in a child JVM and confirms that the file it writes names the same
 * classes as the SOURCE file read from the test's working directory.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.Replies;
import com.ellevel.htsconnection.socket.message.AutoRcv;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs in its own JVM (surefire reuseForks=false): doRegisters registers every class once.
 */
class ClassRegistrationTest {

    private static final String SOURCE = "src/main/java/com/ellevel/htsconnection/socket/message/receive/GeneratedClassRegistration.java";

    @Test
    void doRegistersRegistersEveryReply() throws Exception {
        ClassRegistration.doRegisters();
        Replies.assertRegistered();
        for (Class<? extends AutoRcv> item : GeneratedClassRegistration.getAutoRcvMap().values()) {
            if (item != AutoRcv.class) assertNotNull(AutoRcv.getAttributes(item), item.getName());
        }
    }

    @Test
    void mainWritesTheGeneratedRegistration(@TempDir Path workingDirectory) throws Exception {
        Path written = workingDirectory.resolve(SOURCE);
        Files.createDirectories(written.getParent());
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), ClassRegistration.class.getName())
                .directory(workingDirectory.toFile())
                .redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .start();
        process.waitFor();
        assertTrue(Files.exists(written));
        assertEquals(registeredNames(Path.of(SOURCE)), registeredNames(written));
    }

    private static Set<String> registeredNames(Path source) throws IOException {
        // Produces one label per match: X.doRegisterClass() gives "register X", and Y.class) gives
        // "auto Y". Because the labels are collected into a set, order and repeats do not count.
        return Pattern.compile("(\\w+)\\.doRegisterClass\\(\\)|(\\w+)\\.class\\)").matcher(Files.readString(source))
                .results()
                .map(m -> m.group(1) != null ? "register " + m.group(1) : "auto " + m.group(2))
                .collect(Collectors.toSet());
    }
}
