#!/usr/bin/env bash
# Builds the app, starts the game server stand-in on 127.0.0.1 and MicroEmulator's window with the
# MIDlet; the app's own URLs reach the stand-in through the JVM's HTTP proxy setting. Closing the
# window stops the server.
set -e
cd "$(dirname "$0")"
PORT=${GAMESERVER_PORT:-8765}
mvn -q -B -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/cp.txt
CP=target/classes:$(cat target/cp.txt)
java -cp "$CP" -Dgameserver.port="$PORT" gameserver.GameServer &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
java -cp "$CP" -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" \
	org.microemu.app.Main --appclassloader system --rms memory com.taltavik.ibibogames.midlet.IbiboMidlet
