/*
 * Finds the packet classes in this package at runtime and calls each one's static doRegisterClass
 * hook so that it registers itself. main runs the same scan but also writes Java source for a
 * GeneratedClassRegistration class that repeats those calls and builds a map of AutoRcv classes
 * keyed by simple name. The scan is limited to this package and to names ending in Rcv or
 * AutoItem, and keeps only subtypes of Packet. A failure for one class is caught so the rest still
 * run, and a warning is logged only when the class name ends in Rcv. A second path built on Guava
 * ClassPath walks the package's top-level classes instead.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.AutoRcv;
import com.ellevel.htsconnection.socket.message.Packet;
import com.google.common.reflect.ClassPath;

import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.reflections.Reflections;
import org.reflections.scanners.SubTypesScanner;
import org.reflections.util.ClasspathHelper;
import org.reflections.util.ConfigurationBuilder;
import org.reflections.util.FilterBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClassRegistration {
    private static final Logger log = LoggerFactory.getLogger(ClassRegistration.class);

    /**
     * Runtime entry point; registration goes through the Reflections scan, not the Guava path.
     */
    public static void doRegisters() {
        doRegistersWithReflections();
    }

    private static void doRegistersWithReflections() {
        try {
            // Both the scanned URLs and the input filter are tied to this class's own package, so
            // moving ClassRegistration changes which packets get registered.
            Reflections reflections = new Reflections(
                    new ConfigurationBuilder()
                            .setUrls(ClasspathHelper.forPackage(ClassRegistration.class.getPackage().getName()))
                            .setScanners(new SubTypesScanner(false))
                            .filterInputsBy(new FilterBuilder()
                                    .includePackage(ClassRegistration.class.getPackage().getName())
                                    .include("^.*(Rcv|AutoItem)$")
                            )
            );

            reflections.getSubTypesOf(Packet.class)
                    .forEach((clazz) -> {
                        System.out.println(clazz.getName());
                        try {
                            // The hook is static, so it is invoked with a null target; getMethod
                            // sees only public methods, and a class without a reachable
                            // doRegisterClass throws into the catch below.
                            clazz.getMethod("doRegisterClass").invoke(null);
                            System.out.println("registered class " + clazz.getName());
                        } catch (Exception ex) {
                            // AutoItem classes and any other non-Rcv names fail silently here.
                            if (clazz.getName().endsWith("Rcv")) {
                                log.warn("while do register class {}", clazz.getName(), ex);
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached when building the scan itself fails, in which case no class is registered.
            e.printStackTrace();
            log.error("fail to register class", e);
        }

    }

    @SuppressWarnings("unused")
    private static void doRegistersWithGuava() {
        try {
            // The class path comes from this class's loader, so only classes visible to that
            // loader can be found.
            ClassPath classPath = ClassPath.from(ClassRegistration.class.getClassLoader());

            System.out.println(ClassRegistration.class.getPackage().getName());

            System.out.println(ClassRegistration.class.getPackage().getName());
            System.out.println(classPath.getTopLevelClasses(ClassRegistration.class.getPackage().getName()).size());
            System.out.println(classPath.getAllClasses().size());

            // Only top-level classes of this exact package are tried, which includes
            // ClassRegistration itself, whose call fails and is caught.
            classPath.getTopLevelClasses(ClassRegistration.class.getPackage().getName()).forEach((classInfo) -> {
                        try {
                            classInfo.load().getMethod("doRegisterClass").invoke(null);
                            System.out.println("registered class " + classInfo.getName());
                        } catch (Exception ex) {
                            // Every failure prints a stack trace, but only Rcv names also log a
                            // warning.
                            ex.printStackTrace();
                            if (classInfo.getName().endsWith("Rcv")) {
                                log.warn("while do register class {}", classInfo.getName(), ex);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            log.error("fail to register class", e);
        }

    }

    /**
     * Writes a GeneratedClassRegistration source file that registers every packet class found in this package.
     */
    public static void main(String args[]) {
        try {
            // Same scan settings as doRegistersWithReflections, so the generated file registers
            // the same set of classes.
            Reflections reflections = new Reflections(
                    new ConfigurationBuilder()
                            .setUrls(ClasspathHelper.forPackage(ClassRegistration.class.getPackage().getName()))
                            .setScanners(new SubTypesScanner(false))
                            .filterInputsBy(new FilterBuilder()
                                    .includePackage(ClassRegistration.class.getPackage().getName())
                                    .include("^.*(Rcv|AutoItem)$")
                            )
            );

            String generatedPackage = ClassRegistration.class.getPackage().getName();
            // Yields "GeneratedClassRegistration", written into this same package.
            String className = "Generated" + ClassRegistration.class.getSimpleName();
            List<Class> autoRcvClasses = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("package %s;\n\n", generatedPackage));
            sb.append(String.format("public class %s {\n", className));
            sb.append("    public static void register() {\n");
            // Calls are written in the iteration order of the returned set, so their order in the
            // generated file can differ between runs.
            reflections.getSubTypesOf(Packet.class)
                    .forEach((clazz) -> {
                        System.out.println(clazz.getName());
                        try {
                            // The hook really runs before its line is written, so a class is
                            // emitted only if its registration succeeds here.
                            clazz.getMethod("doRegisterClass").invoke(null);

                            sb.append(String.format("        %s.doRegisterClass();\n", clazz.getName()));
                            // Only classes that registered successfully and are AutoRcv subtypes
                            // get an entry in the generated map.
                            if (AutoRcv.class.isAssignableFrom(clazz)) {
                                autoRcvClasses.add(clazz);
                            }
                        } catch (Exception ex) {
                            if (clazz.getName().endsWith("Rcv")) {
                                log.warn("while do register class {}", clazz.getName(), ex);
                            }
                        }
                    });
            sb.append("    }\n\n");
            sb.append("    public static java.util.Map<String, Class<? extends com.ellevel.htsconnection.socket.message.AutoRcv>> getAutoRcvMap() {\n");
            sb.append("        java.util.Map<String, Class<? extends com.ellevel.htsconnection.socket.message.AutoRcv>> result = new java.util.HashMap<>();\n");
            for (Class clazz : autoRcvClasses) {
                // For example DealNoticeAutoItem becomes result.put("DealNoticeAutoItem",
                // com.ellevel.htsconnection.socket.message.receive.DealNoticeAutoItem.class).
                sb.append(String.format("        result.put(\"%s\", %s.class);\n", clazz.getSimpleName(), clazz.getName()));
            }
            sb.append(String.format("        return result;\n"));
            sb.append("    }\n\n");
            sb.append("}\n");

            // The path is relative to the working directory, so main has to be run from the
            // project root; FileWriter replaces any existing file there.
            String filePath = "src/main/java/" + generatedPackage.replace('.', '/') + "/" + className + ".java";
            System.out.println("outputfile:");
            System.out.println(filePath);
            FileWriter writer = new FileWriter(filePath);
            writer.write(sb.toString());
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
            log.error("fail to register class", e);
        }
    }
}
