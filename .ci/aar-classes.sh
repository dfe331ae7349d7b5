#!/bin/bash
# navigation3-runtime is served only as an Android AAR. Its classes are plain Kotlin/Compose code
# that also runs on desktop, so the classes.jar of the AAR is installed into
# the local Maven repository as aar-classes:<artifact>-classes:<version>. Run once before building.
set -euo pipefail
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
install_classes() { # group artifact version
  local g=$1 a=$2 v=$3
  if [ -f "$HOME/.m2/repository/aar-classes/$a-classes/$v/$a-classes-$v.jar" ]; then return; fi
  mvn -q -B org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy \
      -Dartifact="$g:$a:$v:aar" -DoutputDirectory="$work" -Dmdep.overWriteReleases=true
  unzip -q -o "$work/$a-$v.aar" classes.jar -d "$work/$a"
  mvn -q -B org.apache.maven.plugins:maven-install-plugin:3.1.1:install-file \
      -Dfile="$work/$a/classes.jar" -DgroupId=aar-classes -DartifactId="$a-classes" \
      -Dversion="$v" -Dpackaging=jar -DgeneratePom=true
}
install_classes androidx.navigation3 navigation3-runtime-android 1.1.7
