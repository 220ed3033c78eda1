#!/bin/bash
# Developer tool: compile; add each file that fails to build/excludes.txt; repeat until the build compiles.
# Delete a file's line from build/excludes.txt first to try bringing it in. Run from the project root.
cd "$(dirname "$0")/.."
for i in $(seq 1 40); do
  rm -rf target/classes/{app,cyvotec,common,pinyin,tools} target/classes/com/{elterio,evrilin} target/classes/com/alibaba/android/arouter/routes
  mvn -q -B -o compile > target/converge.log 2>&1 && { echo "compiles (pass $i)"; exit 0; }
  new=$(grep -oE '^\[ERROR\] (file://)?[^ ]*/target/build-src/[^:]+\.(kt|java)' target/converge.log | sed -E 's#.*target/build-src/##' | sort -u | tr '$' '?')
  [ -z "$new" ] && { echo "errors outside the sources: see target/converge.log"; exit 1; }
  echo "$new" >> build/excludes.txt; sort -u -o build/excludes.txt build/excludes.txt
  echo "pass $i: $(echo "$new" | wc -l) more left out"
done
