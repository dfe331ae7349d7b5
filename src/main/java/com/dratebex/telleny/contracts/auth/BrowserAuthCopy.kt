/*
 * Holds the localized text for the browser sign-in pages and picks one string from a caller's
 * locale tag and, where relevant, a BrowserAuthStatus. Every public method first passes the tag
 * through locale, which rewrites it and resolves it against the keys of messages, and then reads
 * its table with getValue. Every table must therefore carry every key that messages has. Titles
 * are read by the status's ordinal, and hints are read from fixed positions in the same per-locale
 * list. The three single-string maps cover the pending, in-app retry and rate-limit cases, and all
 * tables are read-only once the object is initialized.
 */
package com.dratebex.telleny.contracts.auth

import com.dratebex.telleny.contracts.locale.LocaleTags

/**
 * Translations for the browser auth pages, keyed by locale tag.
 */
object BrowserAuthCopy {
    /**
     * Computed from the keys of messages on every read rather than stored. Because it has no
     * backing field, it stays valid even though it is declared above messages. A stored
     * initializer here would run before messages is assigned and would read null. Adding a key to
     * messages makes that locale selectable through locale, which in turn obliges the three hint
     * maps to carry the same key.
     */
    val supportedLocales: Set<String>
        get() = messages.keys

    /**
     * Each list is read by position. title takes index status.ordinal, and hint takes indices 7, 8
     * and 9 directly, so every locale needs at least ten entries in the same order as the English
     * list. Inserting or dropping a line in one locale shifts every later index for that locale
     * only. The result is wrong text or an IndexOutOfBoundsException, with no compile error. zh-TW
     * is the only key with a region part and is reached from Traditional Chinese script tags
     * through locale.
     */
    private val messages: Map<String, List<String>> = mapOf(
        // Order must match [BrowserAuthStatus].
        "en" to listOf(
            "Finishing sign-in…",
            "You’re signed in",
            "Sign-in cancelled",
            "Sign-in expired",
            "Sign-in could not be completed",
            "Sign-in is unavailable right now",
            "Allow popups for Telleny, then try again.",
            "You can close this window and return to Telleny.",
            "This window will close automatically. If it stays open, close it and return to Telleny.",
            "Return to Telleny and try signing in again.",
        ),
        "es" to listOf(
            "Completando el inicio de sesión…",
            "Has iniciado sesión",
            "Inicio de sesión cancelado",
            "El inicio de sesión ha caducado",
            "No se pudo iniciar sesión",
            "El inicio de sesión no está disponible ahora",
            "Permite las ventanas emergentes de Telleny e inténtalo de nuevo.",
            "Puedes cerrar esta ventana y volver a Telleny.",
            "Esta ventana se cerrará automáticamente. Si sigue abierta, ciérrala y vuelve a Telleny.",
            "Vuelve a Telleny e intenta iniciar sesión de nuevo.",
        ),
        "fr" to listOf(
            "Connexion en cours…",
            "Vous êtes connecté",
            "Connexion annulée",
            "La connexion a expiré",
            "La connexion n’a pas pu aboutir",
            "La connexion est indisponible pour le moment",
            "Autorisez les fenêtres contextuelles pour Telleny, puis réessayez.",
            "Vous pouvez fermer cette fenêtre et revenir à Telleny.",
            "Cette fenêtre se fermera automatiquement. Si elle reste ouverte, fermez-la et revenez à Telleny.",
            "Revenez à Telleny et réessayez de vous connecter.",
        ),
        "de" to listOf(
            "Anmeldung wird abgeschlossen…",
            "Du bist angemeldet",
            "Anmeldung abgebrochen",
            "Anmeldung abgelaufen",
            "Anmeldung konnte nicht abgeschlossen werden",
            "Die Anmeldung ist derzeit nicht verfügbar",
            "Erlaube Pop-ups für Telleny und versuche es erneut.",
            "Du kannst dieses Fenster schließen und zu Telleny zurückkehren.",
            "Dieses Fenster schließt sich automatisch. Falls es geöffnet bleibt, schließe es und kehre zu Telleny zurück.",
            "Kehre zu Telleny zurück und versuche die Anmeldung erneut.",
        ),
        "it" to listOf(
            "Accesso in corso…",
            "Hai effettuato l’accesso",
            "Accesso annullato",
            "Accesso scaduto",
            "Impossibile completare l’accesso",
            "L’accesso non è disponibile al momento",
            "Consenti i popup per Telleny e riprova.",
            "Puoi chiudere questa finestra e tornare a Telleny.",
            "Questa finestra si chiuderà automaticamente. Se rimane aperta, chiudila e torna a Telleny.",
            "Torna a Telleny e prova ad accedere di nuovo.",
        ),
        "pt" to listOf(
            "Concluindo o login…",
            "Você está conectado",
            "Login cancelado",
            "O login expirou",
            "Não foi possível concluir o login",
            "O login está indisponível no momento",
            "Permita pop-ups para o Telleny e tente novamente.",
            "Você pode fechar esta janela e voltar ao Telleny.",
            "Esta janela será fechada automaticamente. Se continuar aberta, feche-a e volte ao Telleny.",
            "Volte ao Telleny e tente fazer login novamente.",
        ),
        "nl" to listOf(
            "Aanmelden wordt voltooid…",
            "Je bent aangemeld",
            "Aanmelden geannuleerd",
            "Aanmelding verlopen",
            "Aanmelden kon niet worden voltooid",
            "Aanmelden is momenteel niet beschikbaar",
            "Sta pop-ups voor Telleny toe en probeer het opnieuw.",
            "Je kunt dit venster sluiten en teruggaan naar Telleny.",
            "Dit venster sluit automatisch. Als het open blijft, sluit het dan en ga terug naar Telleny.",
            "Ga terug naar Telleny en probeer je opnieuw aan te melden.",
        ),
        "pl" to listOf(
            "Kończenie logowania…",
            "Zalogowano pomyślnie",
            "Logowanie anulowane",
            "Logowanie wygasło",
            "Nie udało się zalogować",
            "Logowanie jest teraz niedostępne",
            "Zezwól na wyskakujące okna dla Telleny i spróbuj ponownie.",
            "Możesz zamknąć to okno i wrócić do Telleny.",
            "To okno zamknie się automatycznie. Jeśli pozostanie otwarte, zamknij je i wróć do Telleny.",
            "Wróć do Telleny i spróbuj zalogować się ponownie.",
        ),
        "cs" to listOf(
            "Dokončování přihlášení…",
            "Jste přihlášeni",
            "Přihlášení zrušeno",
            "Platnost přihlášení vypršela",
            "Přihlášení se nezdařilo",
            "Přihlášení nyní není dostupné",
            "Povolte vyskakovací okna pro Telleny a zkuste to znovu.",
            "Toto okno můžete zavřít a vrátit se do Telleny.",
            "Toto okno se automaticky zavře. Pokud zůstane otevřené, zavřete ho a vraťte se do Telleny.",
            "Vraťte se do Telleny a zkuste se přihlásit znovu.",
        ),
        "ru" to listOf(
            "Завершаем вход…",
            "Вы вошли в аккаунт",
            "Вход отменён",
            "Время для входа истекло",
            "Не удалось выполнить вход",
            "Вход сейчас недоступен",
            "Разрешите всплывающие окна для Telleny и повторите попытку.",
            "Вы можете закрыть это окно и вернуться в Telleny.",
            "Это окно закроется автоматически. Если оно останется открытым, закройте его и вернитесь в Telleny.",
            "Вернитесь в Telleny и попробуйте войти снова.",
        ),
        "uk" to listOf(
            "Завершуємо вхід…",
            "Ви ввійшли в обліковий запис",
            "Вхід скасовано",
            "Час для входу минув",
            "Не вдалося виконати вхід",
            "Вхід зараз недоступний",
            "Дозвольте спливні вікна для Telleny та спробуйте ще раз.",
            "Можете закрити це вікно та повернутися до Telleny.",
            "Це вікно закриється автоматично. Якщо воно залишиться відкритим, закрийте його та поверніться до Telleny.",
            "Поверніться до Telleny та спробуйте ввійти ще раз.",
        ),
        "ja" to listOf(
            "ログインを完了しています…",
            "ログインしました",
            "ログインがキャンセルされました",
            "ログインの有効期限が切れました",
            "ログインできませんでした",
            "現在ログインを利用できません",
            "Tellenyのポップアップを許可して、もう一度お試しください。",
            "このウィンドウを閉じてTellenyに戻ってください。",
            "このウィンドウは自動的に閉じます。閉じない場合は、手動で閉じてTellenyに戻ってください。",
            "Tellenyに戻って、もう一度ログインしてください。",
        ),
        "ko" to listOf(
            "로그인 완료 중…",
            "로그인되었습니다",
            "로그인이 취소되었습니다",
            "로그인 시간이 만료되었습니다",
            "로그인을 완료할 수 없습니다",
            "현재 로그인할 수 없습니다",
            "Telleny의 팝업을 허용한 후 다시 시도하세요.",
            "이 창을 닫고 Telleny로 돌아가세요.",
            "이 창은 자동으로 닫힙니다. 닫히지 않으면 직접 닫고 Telleny로 돌아가세요.",
            "Telleny로 돌아가 다시 로그인해 주세요.",
        ),
        "zh" to listOf(
            "正在完成登录…",
            "登录成功",
            "登录已取消",
            "登录已过期",
            "无法完成登录",
            "暂时无法登录",
            "请允许 Telleny 弹出窗口，然后重试。",
            "你可以关闭此窗口并返回 Telleny。",
            "此窗口将自动关闭。如果未关闭，请手动关闭并返回 Telleny。",
            "请返回 Telleny 并重新登录。",
        ),
        "zh-TW" to listOf(
            "正在完成登入…",
            "登入成功",
            "登入已取消",
            "登入已逾時",
            "無法完成登入",
            "目前無法登入",
            "請允許 Telleny 的彈出式視窗，然後重試。",
            "你可以關閉此視窗並返回 Telleny。",
            "此視窗將自動關閉。如果未關閉，請手動關閉並返回 Telleny。",
            "請返回 Telleny 並重新登入。",
        ),
        "id" to listOf(
            "Menyelesaikan proses masuk…",
            "Anda sudah masuk",
            "Proses masuk dibatalkan",
            "Waktu masuk telah habis",
            "Proses masuk tidak dapat diselesaikan",
            "Proses masuk sedang tidak tersedia",
            "Izinkan popup untuk Telleny, lalu coba lagi.",
            "Anda dapat menutup jendela ini dan kembali ke Telleny.",
            "Jendela ini akan tertutup otomatis. Jika masih terbuka, tutup dan kembali ke Telleny.",
            "Kembali ke Telleny dan coba masuk lagi.",
        ),
        "ms" to listOf(
            "Melengkapkan log masuk…",
            "Anda telah log masuk",
            "Log masuk dibatalkan",
            "Log masuk telah tamat tempoh",
            "Log masuk tidak dapat diselesaikan",
            "Log masuk tidak tersedia buat masa ini",
            "Benarkan tetingkap timbul untuk Telleny, kemudian cuba lagi.",
            "Anda boleh menutup tetingkap ini dan kembali ke Telleny.",
            "Tetingkap ini akan ditutup secara automatik. Jika masih terbuka, tutup dan kembali ke Telleny.",
            "Kembali ke Telleny dan cuba log masuk semula.",
        ),
        "fil" to listOf(
            "Tinatapos ang pag-sign in…",
            "Naka-sign in ka na",
            "Kinansela ang pag-sign in",
            "Nag-expire ang pag-sign in",
            "Hindi makumpleto ang pag-sign in",
            "Hindi available ang pag-sign in sa ngayon",
            "Payagan ang mga popup para sa Telleny, pagkatapos ay subukan muli.",
            "Maaari mong isara ang window na ito at bumalik sa Telleny.",
            "Awtomatikong magsasara ang window na ito. Kung mananatili itong bukas, isara ito at bumalik sa Telleny.",
            "Bumalik sa Telleny at subukang mag-sign in muli.",
        ),
        "vi" to listOf(
            "Đang hoàn tất đăng nhập…",
            "Bạn đã đăng nhập",
            "Đã hủy đăng nhập",
            "Phiên đăng nhập đã hết hạn",
            "Không thể hoàn tất đăng nhập",
            "Hiện không thể đăng nhập",
            "Cho phép cửa sổ bật lên cho Telleny rồi thử lại.",
            "Bạn có thể đóng cửa sổ này và quay lại Telleny.",
            "Cửa sổ này sẽ tự động đóng. Nếu vẫn mở, hãy đóng và quay lại Telleny.",
            "Quay lại Telleny và thử đăng nhập lại.",
        ),
        "th" to listOf(
            "กำลังดำเนินการเข้าสู่ระบบ…",
            "เข้าสู่ระบบแล้ว",
            "ยกเลิกการเข้าสู่ระบบแล้ว",
            "หมดเวลาเข้าสู่ระบบ",
            "ไม่สามารถเข้าสู่ระบบได้",
            "ไม่สามารถเข้าสู่ระบบได้ในขณะนี้",
            "อนุญาตป๊อปอัปสำหรับ Telleny แล้วลองอีกครั้ง",
            "คุณสามารถปิดหน้าต่างนี้แล้วกลับไปที่ Telleny",
            "หน้าต่างนี้จะปิดโดยอัตโนมัติ หากยังเปิดอยู่ ให้ปิดแล้วกลับไปที่ Telleny",
            "กลับไปที่ Telleny แล้วลองเข้าสู่ระบบอีกครั้ง",
        ),
        "tr" to listOf(
            "Giriş tamamlanıyor…",
            "Giriş yaptınız",
            "Giriş iptal edildi",
            "Giriş süresi doldu",
            "Giriş tamamlanamadı",
            "Giriş şu anda kullanılamıyor",
            "Telleny için açılır pencerelere izin verip tekrar deneyin.",
            "Bu pencereyi kapatıp Telleny’ye dönebilirsiniz.",
            "Bu pencere otomatik olarak kapanacak. Açık kalırsa kapatıp Telleny’ye dönün.",
            "Telleny’ye dönüp tekrar giriş yapmayı deneyin.",
        ),
    )

    /**
     * Read with getValue on the resolved tag, so a locale present in messages but missing here
     * throws NoSuchElementException instead of falling back to English. The key set must stay
     * identical to that of messages.
     */
    private val pendingHints: Map<String, String> = mapOf(
        "en" to "Complete sign-in in your browser.",
        "es" to "Completa el inicio de sesión en el navegador.",
        "fr" to "Terminez la connexion dans votre navigateur.",
        "de" to "Schließe die Anmeldung im Browser ab.",
        "it" to "Completa l’accesso nel browser.",
        "pt" to "Conclua o login no navegador.",
        "nl" to "Rond het aanmelden af in je browser.",
        "pl" to "Dokończ logowanie w przeglądarce.",
        "cs" to "Dokončete přihlášení v prohlížeči.",
        "ru" to "Завершите вход в браузере.",
        "uk" to "Завершіть вхід у браузері.",
        "ja" to "ブラウザーでログインを完了してください。",
        "ko" to "브라우저에서 로그인을 완료하세요.",
        "zh" to "请在浏览器中完成登录。",
        "zh-TW" to "請在瀏覽器中完成登入。",
        "id" to "Selesaikan proses masuk di browser.",
        "ms" to "Lengkapkan log masuk dalam pelayar.",
        "fil" to "Tapusin ang pag-sign in sa browser.",
        "vi" to "Hoàn tất đăng nhập trong trình duyệt.",
        "th" to "เข้าสู่ระบบให้เสร็จในเบราว์เซอร์",
        "tr" to "Tarayıcıda girişi tamamlayın.",
    )

    /**
     * A shorter retry line than index 9 of messages, without the instruction to return to Telleny.
     * It needs the same key set as messages for the same getValue reason as pendingHints.
     */
    private val inAppRetryHints: Map<String, String> = mapOf(
        "en" to "Try signing in again.",
        "es" to "Vuelve a intentar iniciar sesión.",
        "fr" to "Réessayez de vous connecter.",
        "de" to "Versuche erneut, dich anzumelden.",
        "it" to "Riprova ad accedere.",
        "pt" to "Tente fazer login novamente.",
        "nl" to "Probeer opnieuw aan te melden.",
        "pl" to "Spróbuj zalogować się ponownie.",
        "cs" to "Zkuste se přihlásit znovu.",
        "ru" to "Попробуйте войти ещё раз.",
        "uk" to "Спробуйте увійти ще раз.",
        "ja" to "もう一度ログインしてください。",
        "ko" to "다시 로그인해 보세요.",
        "zh" to "请重新尝试登录。",
        "zh-TW" to "請再試一次登入。",
        "id" to "Coba masuk lagi.",
        "ms" to "Cuba log masuk semula.",
        "fil" to "Subukang mag-sign in muli.",
        "vi" to "Hãy thử đăng nhập lại.",
        "th" to "ลองเข้าสู่ระบบอีกครั้ง",
        "tr" to "Tekrar giriş yapmayı deneyin.",
    )

    /**
     * Kept apart from messages, so it has no position to keep in step with BrowserAuthStatus. Its
     * keys must still match those of messages exactly, or rateLimited throws for the missing
     * locale.
     */
    private val rateLimitedHints: Map<String, String> = mapOf(
        "en" to "Too many sign-in attempts. Wait a few minutes, then try again.",
        "es" to "Demasiados intentos de inicio de sesión. Espera unos minutos y vuelve a intentarlo.",
        "fr" to "Trop de tentatives de connexion. Patientez quelques minutes, puis réessayez.",
        "de" to "Zu viele Anmeldeversuche. Warte ein paar Minuten und versuche es dann erneut.",
        "it" to "Troppi tentativi di accesso. Attendi qualche minuto e riprova.",
        "pt" to "Muitas tentativas de login. Aguarde alguns minutos e tente novamente.",
        "nl" to "Te veel aanmeldpogingen. Wacht een paar minuten en probeer het opnieuw.",
        "pl" to "Zbyt wiele prób logowania. Odczekaj kilka minut i spróbuj ponownie.",
        "cs" to "Příliš mnoho pokusů o přihlášení. Počkejte několik minut a zkuste to znovu.",
        "ru" to "Слишком много попыток входа. Подождите несколько минут и повторите попытку.",
        "uk" to "Забагато спроб входу. Зачекайте кілька хвилин і спробуйте ще раз.",
        "ja" to "ログインの試行回数が多すぎます。数分待ってからもう一度お試しください。",
        "ko" to "로그인 시도가 너무 많습니다. 몇 분 후에 다시 시도하세요.",
        "zh" to "登录尝试次数过多。请等待几分钟后再试。",
        "zh-TW" to "登入嘗試次數過多。請稍候幾分鐘再試一次。",
        "id" to "Terlalu banyak percobaan masuk. Tunggu beberapa menit, lalu coba lagi.",
        "ms" to "Terlalu banyak cubaan log masuk. Tunggu beberapa minit, kemudian cuba lagi.",
        "fil" to "Masyadong maraming pagtatangkang mag-sign in. Maghintay ng ilang minuto, saka subukang muli.",
        "vi" to "Quá nhiều lần thử đăng nhập. Hãy đợi vài phút rồi thử lại.",
        "th" to "พยายามเข้าสู่ระบบหลายครั้งเกินไป โปรดรอสักครู่แล้วลองอีกครั้ง",
        "tr" to "Çok fazla giriş denemesi yapıldı. Birkaç dakika bekleyip tekrar deneyin.",
    )

    /**
     * Turns a raw tag, such as a platform locale string, into one of the keys of messages. A null
     * tag stays null and is passed on inside the list to LocaleTags.lookup, so that call alone
     * decides what a missing tag resolves to. The result goes straight into getValue in every
     * other method, so it has to be a member of supportedLocales.
     */
    fun locale(tag: String?): String {
        // Underscores become hyphens first, so an underscore-style tag such as pt_BR arrives as
        // pt-BR. This also lets zh_Hant_TW pass the zh-Hant check that follows. Any tag starting
        // with zh-Hant, in any letter case, is then forced to zh-TW: zh_Hant_HK becomes zh-Hant-HK
        // and then zh-TW. A tag such as zh-HK, which has no script part, is not rewritten and goes
        // to lookup as it is.
        val normalised = tag?.replace('_', '-')
            ?.let { raw ->
                if (raw.startsWith("zh-Hant", ignoreCase = true)) "zh-TW" else raw
            }
        // Only the one normalised tag is offered as input, with supportedLocales as the candidates
        // and "en" as the third argument. "en" is a key of every table here, so it is a value
        // every getValue call below can read.
        return LocaleTags.lookup(listOf(normalised), supportedLocales, "en")
    }

    /**
     * Resolves the locale, then indexes that locale's list with the enum's ordinal, so the leading
     * entries of each list are status titles in the declaration order of BrowserAuthStatus.
     * Example: if the tag resolves to de and the status has ordinal 2, the result is "Anmeldung
     * abgebrochen". Reordering the enum constants changes which title every status shows, in every
     * locale at once.
     */
    fun title(status: BrowserAuthStatus, tag: String?): String =
        messages.getValue(locale(tag))[status.ordinal]

    /**
     * Builds the guidance line from the fixed positions 7, 8 and 9 rather than from the ordinal,
     * so those three positions must keep the same meaning in every locale. On SUCCESS, web chooses
     * between the automatic-close sentence and the plain close-window sentence. Every other status
     * gets the return-and-retry sentence, alone or after the close-window one.
     */
    fun hint(status: BrowserAuthStatus, web: Boolean, tag: String?): String {
        // Resolved once and shared by all branches, so both halves of a joined hint always come
        // from the same locale.
        val copy = messages.getValue(locale(tag))
        // Branches are tested top to bottom, so the SUCCESS-and-web case must stay above the plain
        // SUCCESS case, or it would never be reached. Only SUCCESS is singled out, so any status
        // added to BrowserAuthStatus falls into the last two branches.
        return when {
            // SUCCESS with web true gives the automatic-close sentence. In English that is "This
            // window will close automatically. If it stays open, close it and return to Telleny."
            status == BrowserAuthStatus.SUCCESS && web -> copy[8]
            // SUCCESS with web false gives only the close-window sentence at index 7, in English
            // "You can close this window and return to Telleny."
            status == BrowserAuthStatus.SUCCESS -> copy[7]
            // Any other status with web true gives just the retry sentence at index 9. With web
            // false, the next branch joins index 7 and index 9 with one space, so English reads
            // "You can close this window and return to Telleny. Return to Telleny and try signing
            // in again."
            web -> copy[9]
            else -> copy[7] + " " + copy[9]
        }
    }

    fun pendingHint(tag: String?): String =
        pendingHints.getValue(locale(tag))

    fun inAppRetry(tag: String?): String =
        inAppRetryHints.getValue(locale(tag))

    fun rateLimited(tag: String?): String =
        rateLimitedHints.getValue(locale(tag))
}
