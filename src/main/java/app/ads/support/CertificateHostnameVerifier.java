package app.ads.support;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

/**
 * Verifies that the host name matches the peer certificate's subject alternative names,
 * or its common name when the certificate has no DNS names.
 */
public final class CertificateHostnameVerifier implements HostnameVerifier {
  /**
   * X.509 GeneralName type codes: 2 is dNSName and 7 is iPAddress.
   */
  private static final int DNS_NAME_TYPE = 2;
  private static final int IP_ADDRESS_TYPE = 7;

  /**
   * Returns the IP address and DNS name entries of the Subject Alternative Names of this certificate.
   * See {@link X509Certificate#getSubjectAlternativeNames()}.
   */
  public static List<String> getSubjectAltNames(X509Certificate certificate) {
    List<String> ipAddresses = getSubjectAltNamesOfType(certificate, IP_ADDRESS_TYPE);
    List<String> dnsNames = getSubjectAltNamesOfType(certificate, DNS_NAME_TYPE);
    // IP address entries come first, then DNS names.
    List<String> subjectAltNames = new ArrayList<>(ipAddresses.size() + dnsNames.size());
    subjectAltNames.addAll(ipAddresses);
    subjectAltNames.addAll(dnsNames);
    return subjectAltNames;
  }

  private static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
    List<String> result = new ArrayList<>();
    try {
      Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
      // The certificate returns null when it has no subject alternative name extension.
      if (subjectAltNames == null) {
        return Collections.emptyList();
      }
      for (Object subjectAltName : subjectAltNames) {
        List<?> altName = (List<?>) subjectAltName;
        // Each entry is a list of type code, then value. Entries that are too short, or of another
        // type, are skipped.
        if (altName == null || altName.size() < 2) {
          continue;
        }
        Integer altNameType = (Integer) altName.get(0);
        if (altNameType == null || altNameType.intValue() != type) {
          continue;
        }
        String altNameMemberPart = (String) altName.get(1);
        if (altNameMemberPart != null) {
          result.add(altNameMemberPart);
        }
      }
      return result;
    } catch (CertificateParsingException e) {
      // An unparsable extension counts as having no names. IP checks then fail, and DNS checks
      // fall back to the common name.
      return Collections.emptyList();
    }
  }

  public static final CertificateHostnameVerifier INSTANCE =
      new CertificateHostnameVerifier();

  /**
   * A string containing a colon counts as IPv6, and one of only digits and dots as IPv4. Octet
   * ranges are not checked.
   */
  private static final Pattern IP_ADDRESS_PATTERN = Pattern.compile(
      "([0-9a-fA-F]*:[0-9a-fA-F:.]*)|"
        + "([\\d.]+)");

  private CertificateHostnameVerifier() {
  }

  static boolean isIpAddress(String hostname) {
    return  IP_ADDRESS_PATTERN.matcher(hostname).matches();
  }

  private boolean matchesHostname(String host, String pattern) {
    // Basic sanity checks
    if (host == null || host.length() == 0 || host.startsWith(".") || host.endsWith("..")) {
      // Invalid domain name
      return false;
    }
    if (pattern == null || pattern.length() == 0 || pattern.startsWith(".")
        || pattern.endsWith("..")) {
      // Invalid pattern/domain name
      return false;
    }

    // Normalize host names to end with a dot
    if (!host.endsWith(".")) {
      host += '.';
    }
    if (!pattern.endsWith(".")) {
      pattern += '.';
    }
    // Only the pattern is lowercased here. verifyDnsName has already lowercased the host.
    pattern = pattern.toLowerCase(Locale.US);

    if (!pattern.contains("*")) {
      // Not a wildcard pattern
      return host.equals(pattern);
    }
    if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1) {
      // Asterisk is only allowed in the leftmost label
      return false;
    }
    if (host.length() < pattern.length()) {
      // Wildcard cannot match when host is shorted than the pattern
      // (subtracting one for * is ok, because our patterns have an extra dot)
      return false;
    }
    // A bare "*" becomes "*." and would otherwise match every single-label host.
    if ("*.".equals(pattern)) {
      return false;
    }

    // Wildcard matching
    pattern = pattern.substring(1);
    // Dropping the asterisk keeps the leading dot, so "*.example.com." becomes ".example.com.".
    if (!host.endsWith(pattern)) {
      // Wildcard pattern did not match
      return false;
    }

    // Check that sub-domain does not contain a dot
    int x = host.length() - pattern.length();
    // Host "a.example.com." against ".example.com." gives x = 1 with no dot before index 1, so it
    // matches. "a.b.example.com." gives x = 3, finds a dot at 1, and fails.
    return x <= 0 || host.lastIndexOf('.', x - 1) == -1;
  }

  private boolean verifyDnsName(String hostname, X509Certificate certificate) {
    // The host is lowercased once here, because matchesHostname lowercases only the pattern.
    hostname = hostname.toLowerCase(Locale.US);
    List<String> subjectAltNames = getSubjectAltNamesOfType(certificate, DNS_NAME_TYPE);
    boolean foundDnsName = false;
    for (String subjectAltName : subjectAltNames) {
      foundDnsName = true;
      if (matchesHostname(hostname, subjectAltName)) {
        return true;
      }
    }
    // The common name is used only when the certificate lists no DNS names at all. Any DNS entry,
    // matching or not, turns off this fallback.
    if (!foundDnsName) {
      X500Principal subjectDN = certificate.getSubjectX500Principal();
      String cn = new X500PrincipalParser(subjectDN).findAttribute("cn");
      if (cn != null) {
        return matchesHostname(hostname, cn);
      }
    }
    return false;
  }

  private boolean verifyIpAddress(String ipAddress, X509Certificate certificate) {
    List<String> subjectAltNames = getSubjectAltNamesOfType(certificate, IP_ADDRESS_TYPE);
    int subjectAltNameCount = subjectAltNames.size();
    for (int i = 0; i < subjectAltNameCount; ++i) {
      // Entries are compared as text, ignoring case. The same address written in another form,
      // such as compressed IPv6, does not match.
      if (ipAddress.equalsIgnoreCase(subjectAltNames.get(i))) {
        return true;
      }
    }
    return false;
  }

  public boolean matchesCertificate(String hostname, X509Certificate certificate) {
    if (isIpAddress(hostname)) {
      return verifyIpAddress(hostname, certificate);
    } else {
      return verifyDnsName(hostname, certificate);
    }
  }

  @Override public boolean verify(String hostname, SSLSession session) {
    try {
      // The first peer certificate is the server's own. An unverified session throws
      // SSLPeerUnverifiedException, an SSLException, which gives false.
      X509Certificate certificate = (X509Certificate) session.getPeerCertificates()[0];
      return matchesCertificate(hostname, certificate);
    } catch (SSLException e) {
      return false;
    }
  }
}
