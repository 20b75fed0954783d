#!/usr/bin/env python3
"""Flattens tools/deps.txt into one pinned dependency per groupId:artifactId in pom.xml.

Maven cannot resolve the Android libraries transitively: Gradle-written POMs name AAR dependencies
without <type>aar</type>, pin siblings with [v,v] ranges, and publish Gradle constraints as
<dependencyManagement>. So this asks Maven for the dependency graph only (dependency:tree, POMs
only), takes for each groupId:artifactId the highest version requested anywhere (also by such
constraints), and repeats until nothing changes. The result is written between the flat-deps
markers of pom.xml, each entry with its packaging and no transitive dependencies of its own.

Dev-time only (python3 + mvn): python3 tools/flatten-deps.py tools/deps.txt pom.xml
"""
import os
import re
import subprocess
import sys
import xml.etree.ElementTree as ET

REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
SKIP = re.compile(r"^org\.jetbrains\.kotlin:kotlin-stdlib")  # the pom's own ${kotlin.version} entry
# Artifacts named by POMs that the registry does not serve, or that are annotation-only noise.
EXCLUDE = {
    "com.android.support:support-annotations",
}


def vkey(v):
    """Sort key: numeric parts, then the qualifier (alpha < beta < rc < release)."""
    m = re.match(r"^([0-9.]+)(?:[-.]?([A-Za-z]+)[-.]?(\d*))?", v)
    if not m:
        return ((), 0, 0)
    nums = tuple(int(x) for x in m.group(1).strip(".").split(".") if x)
    nums = nums + (0,) * (6 - len(nums))
    q = (m.group(2) or "").lower()
    rank = {"": 0, "alpha": -4, "beta": -3, "rc": -2}.get(q, -1)
    return (nums, rank, int(m.group(3) or 0))


def plain(v):
    v = v.strip()
    m = re.match(r"^[\[(]([^,\])]*)", v)
    if m:
        return m.group(1).strip() or None
    return v or None


def pom_path(g, a, v):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


def ns(tag):
    return "{http://maven.apache.org/POM/4.0.0}" + tag


def read_pom(g, a, v):
    """(packaging, constraints) from a POM in the local repository; constraints are literal versions."""
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return "jar", []
    try:
        root = ET.parse(p).getroot()
    except ET.ParseError:
        return "jar", []
    def find(el, tag):
        r = el.find(ns(tag))
        return r if r is not None else el.find(tag)
    pk = find(root, "packaging")
    packaging = pk.text.strip() if pk is not None and pk.text else "jar"
    cons = []
    dm = find(root, "dependencyManagement")
    if dm is not None:
        deps = find(dm, "dependencies")
        for d in (deps if deps is not None else []):
            dg, da, dv = (find(d, t) for t in ("groupId", "artifactId", "version"))
            sc = find(d, "scope")
            if sc is not None and sc.text and sc.text.strip() == "import":
                continue
            if dg is None or da is None or dv is None or "$" in (dv.text or ""):
                continue
            ver = plain(dv.text or "")
            if ver:
                cons.append((dg.text.strip(), da.text.strip(), ver))
    return packaging, cons


def write_probe(pins, tops, path):
    deps = []
    for ga, v in sorted(pins.items()):
        g, a = ga.split(":")
        for typ in ("jar", "aar"):  # management is keyed by type, and POMs name both
            deps.append(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                        f"<type>{typ}</type></dependency>")
    direct = []
    for g, a, v in tops:
        direct.append(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{pins.get(g+':'+a, v)}</version></dependency>")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>probe</groupId><artifactId>flatten</artifactId><version>1</version>
<dependencyManagement><dependencies>{''.join(deps)}</dependencies></dependencyManagement>
<dependencies>{''.join(direct)}</dependencies></project>""")


LINE = re.compile(r"([A-Za-z0-9_.\-]+):([A-Za-z0-9_.\-]+):([a-z\-]+):(?:([A-Za-z0-9_.\-]+):)?([A-Za-z0-9_.\-+\[\](),]+):(compile|runtime|provided|test|system)")
SEEN_V = re.compile(r"(?:omitted for conflict with|version managed from|omitted for duplicate)\s+([A-Za-z0-9_.\-+]+)")


CONFLICT = re.compile(r"Could not resolve version conflict among \[(.*?)\] ->")


def tree(probe_dir, pins, tops):
    """The dependency graph under the pins; a [v,v] range conflict pins that artifact to the highest
    version named in the conflict and asks again."""
    out = os.path.abspath(os.path.join(probe_dir, "tree.txt"))
    while True:
        write_probe(pins, tops, os.path.join(probe_dir, "pom.xml"))
        r = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(probe_dir, "pom.xml"),
                            "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree", "-Dverbose",
                            "-DoutputFile=" + out], capture_output=True, text=True)
        if r.returncode == 0:
            break
        m = CONFLICT.search(r.stdout)
        if not m:
            sys.stderr.write(r.stdout[-4000:] + r.stderr[-2000:])
            raise SystemExit("mvn dependency:tree failed")
        best = {}
        for chain in m.group(1).split(", "):
            g, a, _t, v = chain.split(" -> ")[-1].split(":", 3)
            v = plain(v)
            if v and (f"{g}:{a}" not in best or vkey(v) > vkey(best[f"{g}:{a}"])):
                best[f"{g}:{a}"] = v
        for ga, v in best.items():
            if ga in pins and vkey(pins[ga]) >= vkey(v):
                continue
            pins[ga] = v
            print(f"  conflict: pin {ga} {v}", file=sys.stderr)
    found = []
    with open(out) as f:
        for line in f:
            for m in LINE.finditer(line):
                g, a, _t, _c, v, scope = m.groups()
                if scope in ("test", "provided", "system"):
                    continue
                found.append((g, a, v))
            for m in SEEN_V.finditer(line):
                first = LINE.search(line)
                if first:
                    found.append((first.group(1), first.group(2), m.group(1)))
    return found


def main():
    deps_txt, pom = sys.argv[1], sys.argv[2]
    tops = []
    for line in open(deps_txt):
        line = line.split("#", 1)[0].strip()
        if line:
            g, a, v = line.split(":")
            tops.append((g, a, v))
    pins = {f"{g}:{a}": v for g, a, v in tops}
    probe = os.path.join("target", "flatten")
    for rnd in range(20):
        found = tree(probe, pins, tops)
        new = dict(pins)
        for g, a, v in found:
            v = plain(v)
            if not v:
                continue
            ga = f"{g}:{a}"
            if ga in EXCLUDE:
                continue
            if ga not in new or vkey(v) > vkey(new[ga]):
                new[ga] = v
        for ga, v in list(new.items()):
            g, a = ga.split(":")
            _pk, cons = read_pom(g, a, v)
            for cg, ca, cv in cons:
                cga = f"{cg}:{ca}"
                if cga in new and vkey(cv) > vkey(new[cga]):
                    new[cga] = cv
        print(f"round {rnd + 1}: {len(new)} artifacts", file=sys.stderr)
        if new == pins:
            break
        pins = new
    else:
        raise SystemExit("no fixed point")
    lines = []
    for ga, v in sorted(pins.items()):
        if SKIP.match(ga):
            continue
        g, a = ga.split(":")
        pk, _ = read_pom(g, a, v)
        if pk == "pom":
            continue
        typ = "aar" if pk == "aar" else "jar"
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                     f"<type>{typ}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                     f"</exclusion></exclusions></dependency>")
    text = open(pom).read()
    begin = text.index("<!-- BEGIN flat-deps")
    begin = text.index("-->", begin) + 3
    end = text.index("    <!-- END flat-deps -->")
    text = text[:begin] + "\n" + "\n".join(lines) + "\n" + text[end:]
    open(pom, "w").write(text)
    print(f"{len(lines)} dependencies written", file=sys.stderr)


if __name__ == "__main__":
    main()
