// Runs in gmavenplus-plugin at generate-sources (before kotlinc, javac and surefire read the class paths).
// 1. Resolves the project's jars plus the AARs of profile "aars" as one graph. Gradle-published POMs name AARs
//    without <type>aar</type>; such nodes are switched to aar (from their POM's <packaging>) before Maven's usual
//    conflict resolution runs, so every library appears once, nearest version wins, dependencyManagement applies.
// 2. Unpacks each AAR into target/aars/, points its artifact at classes.jar (+ libs/*.jar) and puts it on the class path.
// 3. aapt: src/main/res + every AAR's res -> target/resources.ap_ and R.java for the app and each AAR package.
// 4. Writes com/android/tools/test_config.properties for Robolectric.
import java.util.zip.ZipFile
import org.apache.maven.RepositoryUtils
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.collection.DependencyGraphTransformationContext
import org.eclipse.aether.resolution.DependencyRequest

def appPackage = 'com.obrizo.quizbuzz'
// R classes checked in under src/main/java: never generate these packages
def checkedIn = ['androidx.lifecycle.ktx', 'androidx.savedstate.ktx', 'androidx.lifecycle.viewmodel.ktx'] as Set

// ---- 0. sources: the stand-ins in stubs/ ----
project.addCompileSourceRoot(new File(project.basedir, 'stubs/android').path)
project.addTestCompileSourceRoot(new File(project.basedir, 'stubs/server').path)

// ---- 1. resolve ----
def system = session.container.lookup(RepositorySystem)
def rs = new DefaultRepositorySystemSession(session.repositorySession)
def types = rs.artifactTypeRegistry
def aarDeps = project.model.profiles.find { it.id == 'aars' }.dependencies
def managed = (project.dependencyManagement?.dependencies ?: []).collect { RepositoryUtils.toDependency(it, types) }
managed += managed.collect { it.setArtifact(new DefaultArtifact(it.artifact.groupId, it.artifact.artifactId, '', 'aar', it.artifact.version)) }
def request = new CollectRequest((project.dependencies + aarDeps).collect {
                                     def d = RepositoryUtils.toDependency(it, types); d.scope ? d : d.setScope('compile') },
                                 managed, project.remoteProjectRepositories)
def transformer = rs.dependencyGraphTransformer
rs.dependencyGraphTransformer = null                       // collect the raw graph first
rs.setConfigProperty('aether.dependencyManager.verbose', true)   // keep versions from before dependencyManagement
def root = system.collectDependencies(rs, request).root
def lrm = rs.localRepositoryManager
def packaging = [:].withDefault { String gav ->
    def (g, a, v) = gav.split(':')
    def pom = new File(lrm.repository.basedir, lrm.getPathForLocalArtifact(new DefaultArtifact(g, a, '', 'pom', v)))
    pom.exists() ? ((pom.text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/).with { it.find() ? it.group(1) : 'jar' }) : 'jar'
}
def seen = Collections.newSetFromMap(new IdentityHashMap())
def fix
fix = { node ->
    if (!seen.add(node)) return
    def x = node.artifact
    if (x && x.extension == 'jar' && !x.classifier && packaging[x.groupId + ":" + x.artifactId + ":" + x.version] == 'aar')
        node.artifact = new DefaultArtifact(x.groupId, x.artifactId, '', 'aar', x.version)
    node.children.each(fix)
}
fix(root)
def ver = { new org.apache.maven.artifact.versioning.ComparableVersion(it) }
def wanted = [:]                                           // highest version anything asked for, per group:artifact
seen.each { n -> def x = n.artifact; if (x) { def k = "$x.groupId:$x.artifactId".toString(), v = n.data['premanaged.version'] ?: x.version
    if (!wanted[k] || ver(v) > ver(wanted[k])) wanted[k] = v } }
def ctx = [:]
root = transformer.transformGraph(root, [getSession: { rs }, get: { k -> ctx[k] }, put: { k, v -> ctx.put(k, v) }]
                                        as DependencyGraphTransformationContext)
system.resolveDependencies(rs, new DependencyRequest(root, null))
def tree = new StringBuilder()
def dump
dump = { n, String indent -> n.children.each { c -> tree << indent << c.artifact << ' ' << c.dependency.scope << '\n'; dump(c, indent + '  ') } }
dump(root, '')
new File(project.build.directory).mkdirs()
new File(project.build.directory, 'dependency-tree.txt').text = tree.toString()
def artifacts = new LinkedHashSet()
RepositoryUtils.toArtifacts(artifacts, root.children, [], null)
def downgrades = artifacts.findAll { ver(it.version) < ver(wanted["$it.groupId:$it.artifactId".toString()]) }
        .collect { "$it.groupId:$it.artifactId ${it.version} (something asks for ${wanted["$it.groupId:$it.artifactId".toString()]})" }
new File(project.build.directory).mkdirs()
new File(project.build.directory, 'downgrades.txt').text = downgrades.join('\n') + '\n'
if (downgrades) log.warn("${downgrades.size()} libraries resolved below a version asked for (nearest wins / dependencyManagement): see target/downgrades.txt")

// ---- 2. AARs onto the class paths ----
def target = new File(project.build.directory)
def onClassPath = new DefaultArtifactHandler('aar')
onClassPath.addedToClasspath = true
def resDirs = [], packages = new LinkedHashSet(), extra = []
artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    if (!dir.exists()) new ZipFile(a.file).withCloseable { zip ->
        zip.entries().findAll { !it.directory }.each { e ->
            def out = new File(dir, e.name)
            out.parentFile.mkdirs()
            out.withOutputStream { it << zip.getInputStream(e) }
        }
    }
    // what aapt2 accepts and aapt 1 does not: <id name="x"/>; a format on android: attrs in a styleable;
    // @id/x in a layout before any @+id/x
    if (new File(dir, 'res').directory) new File(dir, 'res').eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.text, u = t
        if (f.parentFile.name.startsWith('values')) {
            u = u.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            u = u.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
            u = u.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
        } else u = u.replace('"@id/', '"@+id/')
        if (u != t) f.text = u
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = onClassPath
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { lib ->
        def l = new org.apache.maven.artifact.DefaultArtifact(a.groupId, "${a.artifactId}-libs-${lib.name}", a.version, a.scope, 'jar', null, onClassPath)
        l.file = lib
        extra << l
    }
    if (a.scope in ['compile', 'runtime']) {
        def res = new File(dir, 'res')
        if (res.list()) resDirs << res
        def m = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)
        if (m.find() && !(m.group(1) in checkedIn) && m.group(1) != appPackage) packages << m.group(1)
    }
}
artifacts.addAll(extra)
// R classes only for packages that some AAR's code refers to (javac time grows with every 46k-line R.java)
def used = new HashSet()
artifacts.findAll { it.type == 'aar' && it.file.exists() }.each { a -> new ZipFile(a.file).withCloseable { z ->
    z.entries().findAll { it.name.endsWith('.class') }.each { e ->
        (new String(z.getInputStream(e).bytes, 'ISO-8859-1') =~ /[\w\/]+(?=\/R\$)/).each { used << it.replace('/', '.') }
    }
} }
packages.retainAll { p -> used.any { it == p || it.endsWith(p) } }
project.resolvedArtifacts = artifacts
new File(target, 'classpath.txt').text = artifacts.collect { "${it.scope}\t${it.type}\t${it}\t${it.file}" }.join('\n') + '\n'

// ---- 3. aapt ----
def base = project.basedir
def gen = new File(target, 'generated-sources/aapt')
gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def cmd = [project.properties['aapt'], 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', project.properties['android.jar'], '-S', new File(base, 'src/main/res').path] +
          resDirs.collectMany { ['-S', it.path] } +
          ['-J', gen.path, '-F', apk.path, '--extra-packages', packages.join(':')]
if (new File(base, 'src/main/assets').directory) cmd += ['-A', new File(base, 'src/main/assets').path]
new File(target, 'aapt-command.txt').text = cmd.join(' ') + '\n'
def proc = cmd.execute()
def out = new StringBuffer()
proc.consumeProcessOutput(out, out)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed (command: target/aapt-command.txt):\n$out")
log.info("aapt: app res + ${resDirs.size()} AAR res dirs -> ${apk.name}; R for ${packages.size() + 1} packages")
project.addCompileSourceRoot(gen.path)

// ---- 4. Robolectric ----
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\nandroid_custom_package=${appPackage}\n"
