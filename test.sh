#!/bin/sh
# Starts the stand-in server twice on a fresh plugins folder and compares its output.
mvn -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath || exit 1
rm -rf target/plugins
passed=0 failed=0
check() {
	output=$(printf "$1" | java -Dfile.encoding=UTF-8 -cp "target/classes:$(cat target/classpath)" org.bukkit.Server target/plugins)
	if [ "$output" = "$2" ]; then passed=$((passed + 1)); else failed=$((failed + 1)); echo "FAIL: $1 gave:$output"; fi
}
check 'Alex\nSteve\nAlex\n/players\n' '
§b§l2 §funique players!'
sed -i 's/funique/fdifferent/' target/plugins/PlayerCounter/config.yml
check 'Steve\nNotch\n/players\n/players x\n' '
§b§l3 §fdifferent players!
§cUse /players to see all unique players!'
echo "$passed passed, $failed failed"
[ $failed = 0 ]
