package com.elterio.cyvotec.run;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubs.server.StubServer;

/**
 * The README's start command: starts the stub API server on this machine, points the app at it, and runs
 * the app from its launcher activity (AppRunner) with commands read from standard input.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        if (!Object.class.getModule().isOpen("java.io", Start.class.getModule())) {
            // Robolectric closes files through FileDescriptor's private field (BitmapFactory.decodeFile, saving a
            // picture): run again in a JVM that opens java.io to it
            List<String> cmd = new ArrayList<>(List.of(ProcessHandle.current().info().command().orElse("java")));
            cmd.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
            cmd.addAll(List.of("--add-opens=java.base/java.io=ALL-UNNAMED", "-cp", System.getProperty("java.class.path"), Start.class.getName()));
            cmd.addAll(Arrays.asList(args));
            System.exit(new ProcessBuilder(cmd).inheritIO().start().waitFor());
        }
        StubServer server = StubServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.setProperty("api.host", server.baseUrl().replaceAll("/$", ""));
        System.setProperty("rsa.public.key", server.publicKeyBase64());
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        System.out.println("[start] stub server " + server.baseUrl());
        Result r = new JUnitCore().run(Request.method(AppRunner.class, "run"));
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
