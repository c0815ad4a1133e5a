#!/usr/bin/env bash
# The app's start: the GitHub stand-in on its shipped data, and MainActivity launched in the host
# (Robolectric) pointed at it; prints what the opening Trending screen shows.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
rm -f target/stub.url
python3 stubs/github_stub.py stubs/data > target/stub.url &
stub=$!
trap 'kill $stub' EXIT
until [ -s target/stub.url ]; do sleep 0.2; done
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Drepostore.api.url="$(cat target/stub.url)"
