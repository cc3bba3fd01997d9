#!/bin/bash
# Called by exec-maven-plugin in process-classes.
#   arouter.sh <build-dir>
# ARouter's route tables (com.alibaba.android.arouter.routes.ARouter$$Root$$app, ARouter$$Group$$*):
# arouter-compiler's RouteProcessor runs over the app's compiled @Route classes (kapt can't see the
# unpacked AAR classes here); the tables are then compiled into target/classes. The autowired
# injectors are given sources, so only the route processor runs.
set -euo pipefail
T=$1
GEN=$T/generated-sources/arouter
CP=$T/classes:$(cat "$T/compile-classpath.txt")
rm -rf "$GEN"; mkdir -p "$GEN"
ROUTES=$(cd "$T/classes" && grep -rl --include='*.class' 'arouter/facade/annotation/Route;' . \
  | sed 's|^\./||; s|\.class$||' | grep -v '^com/alibaba/' | tr '/' '.')
[ -n "$ROUTES" ] || exit 0
javac -proc:only -processor com.alibaba.android.arouter.compiler.processor.RouteProcessor \
  -processorpath "$(ls "$T"/arouter-compiler/*.jar | tr '\n' ':')" -AAROUTER_MODULE_NAME=app \
  -cp "$CP" -s "$GEN" $ROUTES \
  2>&1 | grep -v '^Note: ' || true
javac -nowarn -proc:none -cp "$CP" -d "$T/classes" $(find "$GEN" -name '*.java')
