#!/usr/bin/env bash
# Starts the app under Robolectric with the stand-in servers and follows steps (src/driver/java/.../StartDriver.kt):
#   ./start.sh [ActivityClass] [steps...]    an argument @file adds the steps in that file, one a line
#   steps: click:<id name or text>[#n]  back  wait[:ms]  type:<id name or hint>=<text>  dump  shot:<file.png>  broadcast:<action>[:k=v,...]
#          grant:<permission|overlay|notification_listener>  maker:<device maker>  scroll:<id name>=<position>  login:<name>
#          wx:login=<code>  wx:pay=<errCode>; a Fragment class opens as a page
set -euo pipefail
steps=$(mktemp)
trap 'rm -f "$steps"' EXIT
for a in "$@"; do
  if [[ $a == @* ]]; then cat "${a#@}" >> "$steps"; echo >> "$steps"; else printf '%s\n' "$a" >> "$steps"; fi
done
cd "$(dirname "$0")"
mvn -q -o test -Dtest=StartDriver -Dsurefire.failIfNoSpecifiedTests=false -Ddriver.args="@$steps"
