/*
 * Builds one shared Room database of articles and fills its article table with a fixed list of 89
 * entries when the database is first created or wiped by a destructive migration. getDatabase
 * builds the instance lazily with a callback attached. Room then calls that callback on creation
 * or after a schema reset, and the callback starts PopulateArticlesTask. That task takes the DAO
 * from the shared instance, then clears and refills the table on a background thread. The callback
 * and the task both read the static INSTANCE, so they rely on it being assigned before Room first
 * opens the database. That holds because Room opens the database on first use, after build() has
 * returned and the field has been set.
 */
package com.evdanix.database.article;

import android.content.Context;
import android.os.AsyncTask;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.article.data.ArticleDao;
import app.model.Article;

/**
 * ArticlesRoomDatabase with static functions support
 */
public abstract class ArticlesRoomDatabase extends RoomDatabase {

    /**
     * @return the article DAO
     */
    public abstract ArticleDao articleDao();

    /**
     * Singleton database instance
     */
    public static volatile ArticlesRoomDatabase INSTANCE;


    /**
     * @param context
     * @return the singleton instance, building the "articles_database" database on first use
     */
    public static ArticlesRoomDatabase getDatabase(Context context) {
        // The first check takes no lock. Once the instance exists, every caller returns it
        // straight away, so only the first calls that race to build it ever take the class lock.
        if (INSTANCE == null) {
            // Locking on the class object makes builders take turns. Two threads that both saw
            // null at the outer check queue here, and only the first one builds.
            synchronized (ArticlesRoomDatabase.class) {
                // This second check runs under the lock. A thread that waited sees the instance
                // the first thread assigned, because the volatile field makes that write visible,
                // and it skips building a second database over the same file.
                if (INSTANCE == null) {
                    // The application context is used because the singleton lives in a static
                    // field for the whole process, and an Activity context kept there would
                    // outlive its Activity. The file name is fixed, so every call in the process
                    // reaches the same database file.
                    RoomDatabase.Builder<ArticlesRoomDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), ArticlesRoomDatabase.class, "articles_database");
                    // If the stored schema version differs and no migration is supplied, Room
                    // drops and recreates the tables instead of failing, and saved rows are lost.
                    // The callback's onDestructiveMigration then reseeds the article table.
                    builder.fallbackToDestructiveMigration();
                    // The callback is registered before build() so that Room can call it on the
                    // first open of this database.
                    builder.addCallback(roomDatabaseCallback);
                    // build() does not open the database; Room opens it lazily on first use. By
                    // then this assignment has already happened, which is what lets the callback
                    // read INSTANCE instead of finding null.
                    INSTANCE = builder.build();
                }
            }
        }
        // Every call after the first returns the same object. The context argument is read only
        // while building, so later calls ignore whatever context they pass.
        return INSTANCE;
    }

    /**
     * Database callback; a and b re-seed the article table, c does nothing.
     */
    public static RoomDatabase.Callback roomDatabaseCallback  = new RoomDatabase.Callback() {
        // Runs each time the database is opened and leaves the data alone, so seeding happens only
        // in the two cases below.
        @Override
        public void onOpen(SupportSQLiteDatabase db) {
        }

        // Room calls this once, when the database file is first created and its tables exist but
        // hold no rows.
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            // Seeding goes to a background task because Room rejects queries on the main thread by
            // default. The task reaches the DAO through INSTANCE rather than the db argument. This
            // method returns before any row is written, so the first reads may find the table
            // empty or only partly filled.
            new PopulateArticlesTask(INSTANCE).execute();
        }

        // Called after fallbackToDestructiveMigration has dropped and recreated the tables on a
        // version change, which leaves the article table empty.
        @Override
        public void onDestructiveMigration(SupportSQLiteDatabase db) {
            // Runs the same seeding as on creation, so after a schema reset the table gets the
            // bundled rows back instead of staying empty.
            new PopulateArticlesTask(INSTANCE).execute();
        }
    };


    /**
     * Background job that reseeds the article table. It takes no input, reports no progress and
     * returns no result, hence the three Void type arguments. Each instance can be executed only
     * once, since AsyncTask throws on a second execute of the same object.
     */
    public static class PopulateArticlesTask extends AsyncTask<Void, Void, Void> {
        /**
         * The DAO is taken once in the constructor and reused for every call in doInBackground.
         */
        public final ArticleDao mDao;

        /**
         * Needs a non-null database. The callback passes INSTANCE here, so construction works only
         * after getDatabase has assigned that field.
         */
        public PopulateArticlesTask(ArticlesRoomDatabase db) {
            // Fetched on the thread that creates the task, which leaves doInBackground with
            // nothing to do but DAO calls.
            mDao = db.articleDao();
        }

        /**
         * Runs on the AsyncTask background executor, where Room allows database calls. Nothing is
         * overridden to run afterwards, so no caller is told when the seeding finishes.
         */
        @Override
        public Void doInBackground(final Void... params) {
            // Clear the table, then insert the bundled articles
            mDao.deleteAll();
            // First of 89 inserts. Each passes, in order, a page address, a Hindi title, an image
            // address and four ints, which are 1, 0, 0, 0 in every row here. Each insert is its
            // own DAO call, and this method opens no transaction around them. So if one throws,
            // the rows before it stay and the rows after it are never inserted.
            mDao.insert(new Article("https://www.articles.example/2018/01/yug-kitane-varsh-ka-hai.html" , "हिन्दू वैदिक चार युग का कुल समय।" , "https://3.bp.blogspot.com/-ftbeZgQuLy0/WlCBt0uFGYI/AAAAAAAAFIY/Z-V4YwAyigIKdUcO6s1XNMKOK5Zri-3nACLcBGAs/s640/char-yug-ka-smy.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/01/brahma-ki-aayu.html" , "ब्रह्मा जी की आयु है इस ब्राह्मण की आयु।" , "https://3.bp.blogspot.com/-sR5BeGTVreE/WlCP_73L8wI/AAAAAAAAFIs/SYcUfPZWRkM1m_ugKf2sm_icykHpytm7wCLcBGAs/s640/brmha-ki-umr.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/02/sutak-patak-ke-niyam.html" , "सूतक और पातक क्या हैं? जन्म मृत्यु के बाद क्यों लग जाता है?" , "https://1.bp.blogspot.com/-lOva0gPiHjw/WnKsHJx_pEI/AAAAAAAAFP4/E1Oa3UMDQlsQwCJSCXINVBdKfdNIgxcFQCLcBGAs/s640/sutak-patak-kise-kahte-hai.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/03/ram-ka-janm-kab-hua.html" , "भगवान राम का जन्म कब और किस युग में हुआ? - वैदिक व वैज्ञानिक प्रमाण" , "https://2.bp.blogspot.com/-Tvvm5ezjeXU/Wqd-xntitbI/AAAAAAAAFl8/TI9uQ8nHdFEHEouCyI-hOrcymGsk0vJqQCLcBGAs/s640/ram-ka-janam.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/06/shakahari-ya-mansahari.html" , "शाकाहार या मांसाहार? वेद और गीता में भोजन के बारे में क्या कहा?" , "https://2.bp.blogspot.com/-J5bNwPSVnLY/Wyd9djEc49I/AAAAAAAAGYI/uHFMpOHWX5YlY0Aj-tGH3hm9BXOyyBIzwCLcBGAs/s1600/shakahari-ya-mansahari.jpg" , 1 ,0,0,0));
            // Sixth row. Its title is written as Unicode escape sequences (a backslash, the letter
            // u and four hex digits) instead of literal Devanagari. Java translates these escapes
            // before compiling, so the stored text is the same as if the characters were typed
            // out.
            mDao.insert(new Article("https://www.articles.example/2018/06/man-shareer-par-bhojan-ka-asar.html" , "\u092e\u0928 \u0914\u0930 \u0936\u0930\u0940\u0930 \u092a\u0930 \u0916\u093e\u0928\u093e \u0916\u093e\u0928\u0947 \u0915\u093e \u0915\u094d\u092f\u093e \u092a\u094d\u0930\u092d\u093e\u0935 \u092a\u095c\u0924\u093e \u0939\u0948? - \u0935\u0947\u0926\u094b\u0902 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930" , "https://2.bp.blogspot.com/-3ghy02Fudhk/WyeAs3Qju9I/AAAAAAAAGYg/Ar3UBVxfZmwoHV8ktKL2QbxSVVA9NqimQCLcBGAs/s1600/sharir-man-par-bhojan-ka-prbhav.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/10/kya-alien-hote-hai.html" , "क्या एलियंस होते है? - वेद विज्ञान" , "https://2.bp.blogspot.com/-4o2C5KLxfjA/W7CqV9oRiKI/AAAAAAAAG1M/9pt1ZyxUVIIhOBh4GGm1FXiOGLzFotFBQCLcBGAs/s1600/kya-alien-hote-hai.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/10/brahmand-ki-utpatti-kaise-hui.html" , "ब्रह्माण्ड की उत्पत्ति कैसे हुई? - वेद अनुसार" , "https://3.bp.blogspot.com/-OkRcDbDdJ4Q/W7igs5P3f2I/AAAAAAAAG2A/SLTLYT7H8PQTvq5jM8owxmHnhDBSFRU3wCLcBGAs/s1600/brahmand-ki-utpatti-kaise-hui-thi.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/10/brahmaand-kahaan-se-aaya.html" , "ब्रह्माण्ड कहाँ से आया? इससे पहले ब्रह्माण्ड कैसा था?" , "https://1.bp.blogspot.com/-5NSFjH5PQQY/W74TT6F4H-I/AAAAAAAAG2Y/W5N6m99NvUQMDihKmPjfygsWs2qr22OEQCLcBGAs/s1600/brahmaand-kahaan-se-aaya.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/10/krishna-ka-janm-kab-hua.html" , "भगवान कृष्ण का जन्म कब और किस युग में हुआ? - वैदिक व वैज्ञानिक प्रमाण" , "https://3.bp.blogspot.com/-cHjB7_sFyWg/W9CfsbWA07I/AAAAAAAAG7Q/EQ_Rbblk4lw2kiNpswuP1tCPiHNbVDdqACLcBGAs/s1600/krishna-ka-janm-kab-hua.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/10/kaliyug-ke-lakshan.html" , "कलियुग के लक्षण - भागवत पुराण अनुसार" , "https://3.bp.blogspot.com/-juILGKBB1tE/W9MxfE6CmOI/AAAAAAAAG70/T9AKwospL90gsLP7zXkp6jaicLJNpiGRgCLcBGAs/s1600/kaliyug-ke-lakshan.jpg" , 1 ,0,0,0));
            // Twelfth row. The rows are not listed in order of the year in their address: there is
            // a 2016 page here and another as the 89th row. Insert order is therefore not date
            // order, and any date ordering must come from the code that reads the table.
            mDao.insert(new Article("https://www.articles.example/2016/12/alag-alag-kamna-kyu-hai.html" , "सबकी कामना अलग-अलग क्यों है?" , "https://4.bp.blogspot.com/-QNOnh05ISUc/Wgetw7qGlPI/AAAAAAAADeQ/WUP5iC1e7Fs1HJiSTerXD2p-IWpuII4xwCLcBGAs/s640/kamna-alalg-kyo-hai.jpg" , 1 ,0,0,0));
            // Thirteenth row. Its title is also in escape form and compiles to the same string
            // that literal characters would give.
            mDao.insert(new Article("https://www.articles.example/2017/04/maaya-jagat-ke-sukh.html" , "\u0906\u0928\u0902\u0926 \u0915\u0940 \u0967\u0967 \u0936\u094d\u0930\u0947\u0923\u0940\u0964 \u092e\u093e\u092f\u093e \u091c\u0917\u0924 \u092e\u0947\u0902 \u0938\u092c\u0938\u0947 \u092c\u0921\u093c\u093e \u0938\u0941\u0916 \u0915\u094d\u092f\u093e \u0939\u0948?" , "https://4.bp.blogspot.com/-Db4BHdBgWDs/XCe2tcRrUYI/AAAAAAAAHDw/Tp5H7OgTaHQ5FWEY43nXo7pJQUZpbK2VwCLcBGAs/s1600/anand-ke-parkar.jpg" , 1 ,0,0,0));
            // Fourteenth row. Its image address has a different size segment from most rows, but
            // this method passes all three strings to the constructor unchanged whatever their
            // form.
            mDao.insert(new Article("https://www.articles.example/2017/05/RamGita.html" , "राम गीता: केवल एक बार राम ने प्रजा को उपदेश दिया था।" , "https://3.bp.blogspot.com/-_yFzwnWC2v4/WRylMd_a91I/AAAAAAAABEM/Kg5kn2UrAvclOzEqnF-ehKACWS0cSMr7QCLcB/s400/RamGita.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2017/08/maya-kya-hai.html" , "माया क्या है? माया की परिभाषा और उसके प्रकार?" , "https://4.bp.blogspot.com/-9dV63elaw6w/WY1C4KeeIhI/AAAAAAAAB8g/fbDUAOxMuj4hU8RkNg7jbHQ5Zr5zYGTmACLcBGAs/s320/maya.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/01/yogmaya-kya-hai.html" , "माया और योग माया" , "https://3.bp.blogspot.com/-eXuShFO_wSQ/Wk5X9dw53dI/AAAAAAAAFEc/nfWqpvLJAbYFRe5HBkSRSvMHiryFQG8XgCLcBGAs/s640/maya-yog-mmaya-me-antar.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2017/04/aatma-ka-svabhaav.html" , "आत्मा का क्या स्वभाव है?" , "https://1.bp.blogspot.com/-1EOWXr00nlw/W_3Sz29YykI/AAAAAAAAHB0/QX7nub8QUXo_T4eJ5_cG1h77juw_e-FWACLcBGAs/s1600/aatma-ka-svbhav-kya-hai.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2017/06/aatma-ka-agala-janm.html" , "आत्मा अगले जन्म में किस शरीर को धारण करती है?" , "https://3.bp.blogspot.com/-FJT07bR7Ddc/WTEAL00I4II/AAAAAAAABMg/pke5wX1VP3oUlQgyghcSYwwLPhUT2EbHACLcB/s400/aatma-ka-agala-janm.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/09/krishna-janam-katha.html" , "श्री कृष्ण का जन्म कैसे हुआ? - भागवत पुराण अनुसार कृष्ण जन्म कथा" , "https://4.bp.blogspot.com/-O629BwISPrw/W4pkSLv0QkI/AAAAAAAAGrw/4sWVliKc9fgH7HTO0iZIFbqpkSUfhnZvgCLcBGAs/s1600/shri-krishna-ka-janm-kaise-hua.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/12/brhm-parmatma-bhagwan.html" , "ब्रह्म, परमात्मा और भगवान कौन है? - वेद, पुराण, गीता अनुसार" , "https://4.bp.blogspot.com/-Mjq4ZmSiX5Q/XBEDzkbe8MI/AAAAAAAAHDI/MSJ7kpa9OLs56LVAB8hQY2Gbm8G4QiDiwCLcBGAs/s1600/brhm-parmatma-bhagwan.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/11/bhakti-keval-bhagwan-ki-karni-chahiye.html" , "भक्ति केवल भगवान की करनी चाहियें, देवताओं की नहीं। - वेद, पुराण अनुसार" , "https://3.bp.blogspot.com/-wcGvkjtBRnA/W_RBWpKjdUI/AAAAAAAAHBU/SpODTGaCPCIdd2TjcT16QERY0jt5vnakQCLcBGAs/s640/kiski-bhakti-karni-chahiye.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/10/kalki-avatar-katha.html" , "भगवान कल्कि अवतार कथा - भागवत पुराण" , "https://3.bp.blogspot.com/-1M7qpP98Hv4/W9MrLVzabJI/AAAAAAAAG7o/0WHJuig6goILOa6C_7LXKG1moVs9HKnqQCLcBGAs/s1600/kalki-avatar.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/10/durga-ke-naam-ka-arth.html" , "दुर्गा, नारायणि, सनातनि, जया और सर्वमंगला का अर्थ। - ब्रह्मा द्वारा, ब्रह्मवैवर्त पुराण" , "https://3.bp.blogspot.com/-y6lUPWrJIq8/W8q-_EH1pwI/AAAAAAAAG5w/Uxd3W6cP3tQsjPNo5iJE5VEqCVO-pAIkwCLcBGAs/s1600/ma-durga-ke-naam-ka-arth.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/09/bhagwan-hai-ki-nahi.html" , "भगवान है या नहीं? क्या प्रमाण है भगवान के होने का?" , "https://3.bp.blogspot.com/-w5f1VcLmjj0/W6Z-XYAY3eI/AAAAAAAAG00/10ZiGw8Zd0o4tTrV0QCTZ01CuUTy_cqZwCLcBGAs/s1600/kya-bhagwan-hai-ya-nahi.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/09/radha-naam-ka-arth.html" , "राधा नाम का अर्थ और राधा नाम का महत्व - ब्रह्मवैवर्त पुराण अनुसार" , "https://2.bp.blogspot.com/-Afr10-aSR10/W50sXTjLs2I/AAAAAAAAG0M/PRMsWuZup5EgNuTA-7Qf41onx_SbwLrQACLcBGAs/s1600/radha-naam-ka-arth.jpg" , 1 ,0,0,0));
            // 26th row, another title in escape form. Editing it needs the same care as the
            // others, since every character is a six-character escape.
            mDao.insert(new Article("https://www.articles.example/2018/09/radha-ji-ka-janm.html" , "\u0936\u094d\u0930\u0940 \u0930\u093e\u0927\u093e \u091c\u0940 \u0915\u093e \u091c\u0928\u094d\u092e \u0915\u0948\u0938\u0947 \u0939\u0941\u0906? - \u092c\u094d\u0930\u0939\u094d\u092e \u0935\u0948\u0935\u0930\u094d\u0924 \u092a\u0941\u0930\u093e\u0923 \u0905\u0928\u0941\u0938\u093e\u0930" , "https://2.bp.blogspot.com/-Q1RdVtxxtm0/W50T3Lh-BCI/AAAAAAAAGzg/K9B3l8MOOvQy9RJ-O-cvf3rY73UtKetDgCLcBGAs/s1600/radha-ji-ka-janm.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/09/vasudev-devki-porva-janma.html" , "वासुदेव और देवकी के पूर्व जन्म की कथा। - भागवत पुराण" , "https://4.bp.blogspot.com/-oQK1cu_byLQ/W4-4MqMy2pI/AAAAAAAAGw4/_y4hHWzUq2wt_fFYVSjoq_vffO4bA6_RACLcBGAs/s640/vasudev-devki.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/09/shri-krishna-ka-shrir.html" , "श्री कृष्ण का शरीर दिव्य था या माया के आधीन था? - भागवत अनुसार" , "https://3.bp.blogspot.com/-a7O41pCL6os/W4q2QGyerEI/AAAAAAAAGu0/3zIdBhUYE64UD1uDIwqQCarbpeUdwrHPgCLcBGAs/s1600/shri-krishna-ka-shrir-divy-tha.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2017/02/karm-Kya-hain.html" , "कर्म क्या है? कर्म की परिभाषा? - गीता के अनुसार" , "https://1.bp.blogspot.com/-7JesycLhK8I/XHgjw8UfT6I/AAAAAAAAHFs/OdvlC3Orw9IaphlfIYssl7p5kXjLgqxxQCLcBGAs/s1600/karm-kya-hai-uski-paribhasha.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2017/01/dharam-kya-hai.html" , "धर्म क्या है? धर्म के प्रकार? हमारा क्या धर्म है?" , "https://2.bp.blogspot.com/-ermCSzNnH10/XGJ473ZA9tI/AAAAAAAAHEw/E_BkdAzsrnsC1eorJhVrMLhAYOUXCdo_ACLcBGAs/s1600/dhram-kya-hai-dhram-ke-prkar.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2017/03/raam-kis-avastha-mein-sote-the.html" , "राम दोपहर में क्यों १ घंटा सोते थे, किस अवस्था में हमें सोना चाहिए?" , "https://4.bp.blogspot.com/-mU8s4D9W_uk/WNrVIScOZXI/AAAAAAAAAXA/4T07aQ_UjIA-DsdmznApDaRyzCFvROUygCPcB/s400/Vishnu.jpg" , 1 ,0,0,0));
            // 32nd row. Escapes and ordinary characters can be mixed in one literal, which is why
            // the comma and the question mark in this title stay as plain characters between the
            // escaped letters.
            mDao.insert(new Article("https://www.articles.example/2017/07/naamaaparaadh-kya-hai.html" , "\u0928\u093e\u092e\u093e\u092a\u0930\u093e\u0927 \u0915\u094d\u092f\u093e \u0939\u0948, \u0915\u094d\u092f\u094b\u0902 \u092f\u0947 \u0938\u092c\u0938\u0947 \u092c\u095c\u093e \u0905\u092a\u0930\u093e\u0927 \u0939\u0948?" , "https://1.bp.blogspot.com/-VK5mm7JUoGA/WWVFUVcwZGI/AAAAAAAABj0/glujdzy6nUM361bwNVDEms_rvcRqLS_NwCLcBGAs/s640/namapradh-apradh-hai.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/08/karmyog-padma-puran.html" , "कर्मयोग क्या है और कैसे किया जाता है? - पद्म पुराण अनुसार।" , "https://4.bp.blogspot.com/-_VMnp7R9XAY/W27R2OLsUHI/AAAAAAAAGok/84YUf6AYjwk4bTB106e0ikgLmYibSWT9gCLcBGAs/s1600/karmyog-padma-puran.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/02/krm-ka-mul-arth.html" , "अर्जुन ने युद्ध भूमि में कर्म किया था, कर्म का मूल अर्थ?" , "https://2.bp.blogspot.com/-Q9Ce408wnsI/Wobq6aBN-YI/AAAAAAAAFhM/ZEFcWP0kSRMWITeRw5i37bK_5ydhvv8KQCLcBGAs/s640/arjun-ka-karm.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2017/10/jo-karata-hai-bhagavan-karaata-hai.html" , "क्या सब कुछ भगवान करते है? - वेद, महाभारत अनुसार" , "https://2.bp.blogspot.com/-zqCBhPUk2-0/WfRsymQ3zFI/AAAAAAAADJA/ye-IIxOzH3MzGw2vm-g1LZ5YSqp_QRe3ACLcBGAs/s640/jo-kuch-hota-vo-bhgwaan-krata-hai.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2019/03/karma-akarma-vikarma.html" , "कर्म, अकर्म और विकर्म सिद्धांत क्या है?" , "https://4.bp.blogspot.com/-oHt7mJ8lcq4/XINcokuBnkI/AAAAAAAAHGA/QmSeX91DFqcItKa-6eZqUGeAoXB4GFhiACLcBGAs/s1600/karma-akarma-vikarma.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/07/bhagwan-nirakar-hai-ved.html" , "भगवान निराकार है - वेदों के प्रमाणों द्वारा।" , "https://1.bp.blogspot.com/-o_nYAG8NaNw/WzurdLydOTI/AAAAAAAAGbE/QjpJKPQobUY_y3OwPcLKjs1giB5Gnvc0ACLcBGAs/s1600/bhagwan-nirakar-hai-vedas.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/07/bhagwan-nirakar-sakar-vedas.html" , "भगवान निराकार और साकार दोनों है? - वेदों के प्रमाणों द्वारा।" , "https://4.bp.blogspot.com/-nB9q17QcRf4/W0MDPzLDhmI/AAAAAAAAGco/Smy2ICgDSGgcyg0DN79NY_JJ2mQkRrOhACLcBGAs/s1600/kya-bhagwan-nirakar-sakar-dono-hai.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/06/bhagwan-ke-mata-pita-kaun-hai.html" , "भगवान के माता-पिता कौन हैं? - वेद, गीता, भागवत के अनुसार" , "https://4.bp.blogspot.com/-wSD1GHlkihA/Wwv2vVuQl0I/AAAAAAAAGXU/gkUe53vlCaI8zOT1xRalK7NiNod1Ml38wCLcBGAs/s1600/bhagwan-ke-mata-pita.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/03/prhlad-updesh.html" , "प्रह्लाद ने असुर बालकों को महत्वपूर्ण उपदेश दिया।" , "https://1.bp.blogspot.com/-gpdnnL95pGk/Wpb2eiUcndI/AAAAAAAAFkA/rSZrUF773u4WjozbTLW8vDrftWK8IclEgCLcBGAs/s640/prhlad-updesh.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/08/ram-aur-krishn-nam-ki-mahima-me-antar.html" , "क्या राम नाम और कृष्ण नाम महिमा में अंतर है? - प्रमाण द्वारा" , "https://3.bp.blogspot.com/-wOHj0A6QkS8/W3-rHkcy9sI/AAAAAAAAGqk/gQHsXDSYPMYKynuePGthXdKgSDrD-QUaQCLcBGAs/s1600/ram-aur-krishn-nam-ki-mahima-me-antar.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/08/ram-naam-mahima.html" , "श्री राम नाम की महिमा। - पुराण, दोहावली और रामायण अनुसार" , "https://4.bp.blogspot.com/-gO9TVbZqizg/W30_yNluivI/AAAAAAAAGpc/z5Z8zuIu8Zkp7Wd_Snmfm5mJt1VgmAOVQCLcBGAs/s1600/ram-nam-ki-mahima.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/08/bhagwan-ka-nam-lene-ki-vidhi.html" , "भगवान का नाम लेने की विधि? नाम का जप मन या जीभा से? - रामायण, दोहावली के अनुसार।" , "https://4.bp.blogspot.com/-mWUcMzZrzSM/W27GbpM-GdI/AAAAAAAAGoM/6f-iW6iIWsMxr2C9oAuWI8YOYqDbQjg2ACLcBGAs/s1600/bhagwan-ka-nam-lene-ki-vidhi.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/08/harinam-sankirtan-kaise-kare.html" , "हरि नाम संकीर्तन कैसे करना चाहिये? मन या इन्द्रियों से - पुराण और रामायण के अनुसार।" , "https://1.bp.blogspot.com/-ixcnHZAiByI/W24ZXDu6ixI/AAAAAAAAGno/lIWKax0H1XUzh1xflIGv2aHkaTrns9cWQCLcBGAs/s1600/nam-sankirtan-kaise-kare.jpg" , 1 ,0,0,0));
            // 45th row, the midpoint of the list: 44 inserts come before it and 44 after.
            mDao.insert(new Article("https://www.articles.example/2018/08/nam-mahima.html" , "भगवान के नाम की महिमा - वेद, पुराण और रामायण के अनुसार।" , "https://4.bp.blogspot.com/-a3fVBwwNxYo/W2WXvtykgpI/AAAAAAAAGjQ/C8Zvpp_vpEAOUyq_8ReA-B6lBRCZCJ6bwCLcBGAs/s1600/bhagwan-ke-nam-ki-mahima.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/12/krishna-ki-mrityu-kaise-hui.html" , "भगवान श्री कृष्ण की मृत्यु कैसे हुई? - भागवत पुराण" , "https://1.bp.blogspot.com/-JBmBG-7aLNw/XBtAPfYW1RI/AAAAAAAAHDk/CVCY6yJCvAUsTEofSGMoPzB1TSovkS1XQCLcBGAs/s1600/krishn-ki-mrtu-kaise-hui-thi.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/11/krishna-abhishek-govardhan-lila.html" , "इन्द्र का क्षमा मांगना और श्री कृष्ण का अभिषेक - कृष्ण गोवर्धन लीला - भागवत पुराण" , "https://2.bp.blogspot.com/-JaRnozIeUso/W_E42dC4rDI/AAAAAAAAHBI/ERM_e88aT3UZcYtt7JxCDAz7inhTZmpeQCLcBGAs/s640/krishna-abhishek-govardhan-lila.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/11/govardhan-lila-indra-yagna.html" , "इन्द्र यज्ञ नहीं करने का कारण? कृष्ण गोवर्धन लीला - भागवत पुराण" , "https://1.bp.blogspot.com/-9aJwOmuV338/W_D9vD4XOwI/AAAAAAAAHAY/QVfH5Vv2hD4q4rBpgzWaaVq_aMJ83KXTQCLcBGAs/s1600/govardhan-lila-indra-yagna.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/01/krishna-akhand-brahmachari-kaise.html" , "गोपियों को शंका - कृष्ण अखंड ब्रह्मचारी कैसे?" , "https://2.bp.blogspot.com/-n1eCfIaipq4/Wk5aJOmPLjI/AAAAAAAAFEg/eJbq1T2NjkM98QPY9PJXWLaScWIITf-fwCLcBGAs/s640/krishn-brmhchari-kaise.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/09/balram-janam-katha.html" , "बलराम जी का अवतार कैसे हुआ? - भागवत पुराण अनुसार" , "https://4.bp.blogspot.com/-K5rnMF5KJD0/W4qqMiutfwI/AAAAAAAAGt4/dI3R431sFJcPEr4PvobYEzOxhly3VWfiwCLcBGAs/s1600/balram-ji-avtar-katha.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/09/devaki-garbh-stuti.html" , "देवताओं द्वारा माता देवकी गर्भ-स्तुति। - भागवत पुराण" , "https://1.bp.blogspot.com/--AFv3Gw0Mno/W4q7KiUYTwI/AAAAAAAAGvY/vxn5MRTWBv0c3hf1mji-9GMObgOcgoxYQCLcBGAs/s1600/devaki-garbh-stuti.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/11/ram-ayodhya-aagman-valmiki-ramayana.html" , "राम का अयोध्या आगमन - वाल्मीकि रामायण अनुसार" , "https://1.bp.blogspot.com/-OSziMJryuGg/W9nvn6ktkeI/AAAAAAAAG-g/Plqv-tcbSgMRvxHs7PJj5EHXuk_nXwxZACLcBGAs/s640/ram-ayodhya-aagman-valmiki-ramayana.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/10/hanuman-bharat-milap-raam-aagman-purv.html" , "राम अयोध्या आगमन से पूर्व भरत हनुमान मिलन। - श्रीरामचरितमानस अनुसार" , "https://3.bp.blogspot.com/-IGOFpmNgYK4/W9WccU1g1FI/AAAAAAAAG9E/Aqm1iHZrYmEhMQkztft0HKk6I7TUG1ATACLcBGAs/s1600/hanuman-bharat-milap-raam-aagman-purv.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/07/dhol-gawar-shudra-pashu-nari.html" , "क्यों तुलसीदास जी ने लिखा ढोल गवाँर सूद्र पसु नारी? क्या सही अर्थ है?" , "https://2.bp.blogspot.com/-DTotMbj719A/W04m5dSUglI/AAAAAAAAGek/NWk5-DaNMc84Pt5q4Lx5IF9Ep9dheNJPACLcBGAs/s1600/dhol-gawar-shudra-pashu-nari-in-hindi.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/03/shri-ram-ka-shrir.html" , "क्या भगवान श्री राम का शरीर प्रकृति मनुष्य का शरीर था या दिव्य था?" , "https://1.bp.blogspot.com/-ptwDxkYG2AI/WrYNQOlqMWI/AAAAAAAAFsU/0BjVC3TbO9cT8J_hI0yfk0Ox6Px2iNiNACLcBGAs/s640/ram-ka-shrir.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/03/bhagwan-ram-ki-mrityu.html" , "भगवान श्री राम जी की मृत्यु कैसे हुई? राम कथा" , "https://1.bp.blogspot.com/-rAcQY19aof4/WrX4-FpNUnI/AAAAAAAAFr0/zakGZvwWvFAX5_s_mq-MlP4nxzjiqq5BwCLcBGAs/s640/ram-ki-mrtu.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/03/lakshman-ji-ki-mrityu.html" , "भगवान लक्ष्मण जी की मृत्यु कैसे हुई? राम कथा" , "https://3.bp.blogspot.com/-zYWK6agXagg/WrXtvPImNNI/AAAAAAAAFrk/WaJmVGUXG9s-ggVzUm9HzwYzn2jBS9MjQCLcBGAs/s640/lakshman-mrtu.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/03/ram-janam-ki-katha.html" , "भगवान श्री राम जी का जन्म कैसे हुआ? रामचरितमानस अनुसार राम जन्म कथा" , "https://2.bp.blogspot.com/-Sr8vCibk31g/Wq4p5ePu63I/AAAAAAAAFok/c1TCVvWKDfI0p0F3OTMfnpoJFf4O4FiiwCLcBGAs/s640/ram-ka-janam-kaise-hua.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/03/ramcharitmanas-shanta.html" , "क्यों रामचरितमानस में नहीं लिखा राम की बहन शान्ता का प्रकरण?" , "https://4.bp.blogspot.com/-R0N83_-apnU/WqGK3rAz0MI/AAAAAAAAFlM/ammrSN1LsJwaTbL3KvtZT_-WFI_jsp2QQCLcBGAs/s640/ramchritmanas-vs-valmiki-ramayan.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/03/Rishyasringa.html" , "ऋष्यश्रृंग या श्रृंगी ऋषि कौन थे? पिता व उनका जीवन" , "https://1.bp.blogspot.com/-hj2Bga7cPqk/Wp-qcvLmnrI/AAAAAAAAFkw/aRyPGKDNZ48fON4Yhlfo3qMg-QdKc4PsQCLcBGAs/s640/Rishyasringa.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2017/12/raja-nimi-shrap-katha.html" , "राजा निमि - श्राप से सम्बंधित एक कथा।" , "https://2.bp.blogspot.com/-1Us33DBIb9Q/WiVjcyQ3oOI/AAAAAAAAD4A/5l8A6W7jXtsOza96paF4MZRJuRbbblRxgCLcBGAs/s640/nimi-ki-katha.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/03/jay-vijay-dwarpal.html" , "जय विजय द्वारपाल - जो रावण, कुंभकर्ण, हिरण्याक्ष और हिरण्यकश्यप बने।" , "https://1.bp.blogspot.com/-8RHK0tiwcTQ/Wo_rjPflkYI/AAAAAAAAFik/d9AuqVyw_JYHrUn6NRZgIC-gQvzw6JIJQCLcBGAs/s640/jay-vijay-dwarpal.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/05/brahma-updesh-d.html" , "ब्रह्मा जी का उपदेश, देवता, दानव और मानव के लिए। - बृहदारण्यकोपनिषद् कथा" , "https://2.bp.blogspot.com/-hZyrk7KDcFQ/WvcHr6JdeHI/AAAAAAAAGU0/eYli4eeTiw4PmER-Et1vorRlsbJZexUCACLcBGAs/s1600/brhma-ka-updesh-d-d-d.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/03/Hiranyakashipu-prhladh-vadh.html" , "कैसे हिरण्यकशिपु ने किया अपने पुत्र प्रह्लाद को मारने का प्रयास। - नरसिंह कथा" , "https://2.bp.blogspot.com/-k-YDHuxm4vg/Wpb_IuaB3FI/AAAAAAAAFkQ/BxYWeNb0JBMvqwjgYSrn8hL8Gf5I2k3HwCLcBGAs/s640/prhlad-marne-ki-katha.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/03/Hiranyakashipu.html" , "हिरण्यकशिपु या हिरण्यकश्यप कौन था? - नरसिंह कथा" , "https://1.bp.blogspot.com/-Ycz8Snr-p28/WosAMkBKt5I/AAAAAAAAFhc/j2YXzcnLbtMbczib8vlS462jnaFxq_zxQCLcBGAs/s640/Hiranyakashipu.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/02/vastvik-karan-shiv-shati-katha-ka.html" , "वास्तविक कारण - माँ सती राम को देखकर भ्रमित होना व झूठ बोलना।" , "https://1.bp.blogspot.com/-DCIuEcTzkns/Wn2dxMuNdOI/AAAAAAAAFgc/-FGuk0JjlZ0TZqEQqAQswxRox5WCGE22QCLcBGAs/s640/sati-vastvik-karan.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/02/shiv-dwara-sati-ka-tyag.html" , "क्यों शिवजी ने सती (पार्वती) को त्याग कर दिया। - सती शिव की कथा" , "https://1.bp.blogspot.com/-Yu8u6q1bbbA/Wn1O7g7b6BI/AAAAAAAAFfk/YAsR5Igi9xkq3TYyHO34DYC5yAUxMEnuQCLcBGAs/s640/SHIV-SHATI-TYAG.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/02/ram-sita-sati-ke-anek-rup.html" , "सती जी ने अनेक भगवान शिव, ब्रह्मा और विष्णु देखे। - सती शिव की कथा" , "https://3.bp.blogspot.com/-YDfXky7fkGk/Wn0-dMF4xsI/AAAAAAAAFfU/5lf-ODJ7bjAsgE3sw94M2DyNlVlrCl6JwCLcBGAs/s640/sati-ko-anek-bhgwan-dikhe.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/02/shiv-vivah-me-ganesh-puja.html" , "शिव-पार्वती विवाह में गणेश जी की पूजा का सच क्या है?" , "https://4.bp.blogspot.com/-ozhtufny20o/Wnv-lLsQtII/AAAAAAAAFeE/ilQLWFu8emYNCEbpjHBl9hQJ_98mBTBkACLcBGAs/s640/gnesh-ki-puja-shiv-vivash.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/02/shiv-vivah-katha.html" , "शिवजी का विवाह और विवाह की तैयारी - शिव विवाह कथा" , "https://2.bp.blogspot.com/-mrcn2Y4FB64/Wnv0_Mi-IHI/AAAAAAAAFd0/DQy8FCWEcQs-YgmvKRwWlcSMCI933oFnACLcBGAs/s640/shiv-vivah.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/02/prarthana-shiv-singar-baraat-vivah-katha.html" , "देवताओं का शिव से प्रार्थना, शिव का सिंगर व बारात - शिव विवाह कथा" , "https://2.bp.blogspot.com/-TnrrLjpH0hk/WnsIh6LuPdI/AAAAAAAAFck/XyqcMVR_v9w6706OBm6LC7Ag4EhNqYnRQCLcBGAs/s640/shiv-katha-prathna-barat.jpg" , 1 ,0,0,0));
            // 72nd row. To add an article, add another insert call before the return with the same
            // argument order. New rows reach only databases that are created or reset afterwards,
            // because seeding runs only from onCreate and onDestructiveMigration.
            mDao.insert(new Article("https://www.articles.example/2018/09/krishna.html" , "श्री कृष्ण" , "https://1.bp.blogspot.com/-H99UMPwdiTU/W4qlD3MH_LI/AAAAAAAAGtY/Z-o4hJfPC4osFb3ZrIQI-ZksUAaRqK3WQCLcBGAs/s1600/shri-krishna-jivan.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/02/ram-krishna-paramhans-jivani.html" , "रामकृष्ण परमहंस का जीवन परिचय - जन्म विवाह मृत्यु इत्यादि" , "https://1.bp.blogspot.com/-iDYdbc1VULU/WoaX8OPBV8I/AAAAAAAAFg8/I6nT0bkid_sxG-p93t_WIse1qTWtvRk_gCLcBGAs/s640/ram-krishna-paramhansh.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/01/sant-ravidas.html" , "संत रविदास (रैदास) जीवनी, जन्म, गुरु।" , "https://2.bp.blogspot.com/-A3SGgNRuRYk/WnG3E91KuAI/AAAAAAAAFO0/iq64cLuwnhg0to9W71cNTNHVZCgYLaPoQCLcBGAs/s640/sant-ravidas-ji.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/01/saraswati-devi.html" , "सरस्वती देवी कौन है?" , "https://1.bp.blogspot.com/-C6isZEf3ZdM/WmYGMOSggqI/AAAAAAAAFOQ/Ue08tYlv3Q4PATHEcSBokN4Mh-GUNCoxQCLcBGAs/s640/Saraswati-Ma.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/01/aadi-guru-shankaracharya.html" , "आदि शंकराचार्य - संन्यास, जन्म, हिन्दू धर्म की पुनः स्थापना" , "https://3.bp.blogspot.com/-WJNhMEhZ0bA/WlzUT_2nTzI/AAAAAAAAFM0/tcRufz5QQjkI9MzsaHgBOMBgGGaIx9QOQCLcBGAs/s640/aadi-jagat-guru-shankrachay.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/01/swami-vivekananda.html" , "स्वामी विवेकानन्द" , "https://1.bp.blogspot.com/-8Q460oAhUGg/WktOe3JPYrI/AAAAAAAAE8Y/qIfXGVuHpSsxTiprfbFpvoL-k_Hy8c2KwCLcBGAs/s640/svaamee-vivekaanand.jpg" , 1 ,0,0,0));
            // 78th row. The first three arguments are all strings, so a call with the title and an
            // address swapped still compiles, and the mistake would only show when the row is
            // read.
            mDao.insert(new Article("https://www.articles.example/2017/10/yajurved.html" , "यजुर्वेद" , "https://3.bp.blogspot.com/-7adHvjVnUxc/WexeDkBj8MI/AAAAAAAADDQ/S8N7fj8luacK6fyU9pcpveaLow4d2OEHwCLcBGAs/s640/yjurved.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2017/10/rgved.html" , "ऋग्वेद" , "https://3.bp.blogspot.com/-Odig3BiRJkE/Wet2tby2P0I/AAAAAAAADC0/5uuXRImj5ywxGvfdd9ZThMkrBausW0XjACLcBGAs/s640/rgved.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2017/10/ved-ka-vibhaajan.html" , "वेद का विभाजन" , "https://1.bp.blogspot.com/-jrsjo9MNr1I/Wet1rHwKSZI/AAAAAAAADCY/P8pSmGLhti0H2_nRTDHnJGIwrAikJA0LwCLcBGAs/s640/ved-ke-chaar-bhag.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2017/10/Veda.html" , "वेद" , "https://4.bp.blogspot.com/-XgZ8GUECKVs/WdJy61h-RbI/AAAAAAAACxU/o7dlh6HJd7cfViDQ1GMdFTw1681qRlULACLcBGAs/s640/vedas.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2017/10/Upanishad.html" , "उपनिषद्" , "https://1.bp.blogspot.com/-cH1GpBwdI0Q/WdJqyxeKInI/AAAAAAAACxE/vw_PVpoV9iUbw-caPvP_KT5p1SBk6dyzQCLcBGAs/s640/upanishada.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/11/krishn-govardhan-leela.html" , "गोवर्धन पूजा क्यों की जाती है? - कृष्ण गोवर्धन लीला" , "https://1.bp.blogspot.com/-aQZxaNlO5xY/W-7ISlu9x9I/AAAAAAAAG_w/PZfPovVUt90Uf2Al1Nceu56TEPbBXvp1wCLcBGAs/s1600/krishn-govardhan-leela.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/11/kya-ham-deepawali-mana-rhe-hai.html" , "क्या हम दीपावली मना रहे है?" , "https://1.bp.blogspot.com/-63ppQ5zDulo/W9SOH888ZII/AAAAAAAAG8Y/2YAdBei2WAU7dAFPuAKgUoUDtz_yXYRzgCLcBGAs/s1600/diwali.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/10/navratri-manane-ka-uddeshya.html" , "नवरात्रि मनाने का उद्देश्य क्या है?" , "https://3.bp.blogspot.com/-E9jidHexHLY/W8LuNQBWOOI/AAAAAAAAG3I/HRoPI8rdTs8gV1x_h5cjJsny5HRg8xeIgCLcBGAs/s1600/navratri-manane-ka-uddeshya.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/08/raksha-bandhan.html" , "रक्षाबंधन" , "https://2.bp.blogspot.com/-TXMdOIbf3KA/W4JgIgOmvdI/AAAAAAAAGrU/Sihb4bBKLb4wHicJuAuDsrM1wlRe5xCAgCLcBGAs/s1600/raksha-bandhan.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2018/01/vasant-panchami-kyu-manate-hai.html" , "वसंत पंचमी या श्रीपंचमी क्यों मनाते है?" , "https://3.bp.blogspot.com/-vZrvwRLpmaA/WmXatxktcsI/AAAAAAAAFNw/CE9G5kBbzeA5AjfM21HAlswlTrxkbpKawCLcBGAs/s640/vasant-panchmi.jpg" , 1 ,0,0,0));
            mDao.insert(new Article("https://www.articles.example/2017/10/dhanateras.html" , "धनतेरस क्यों मनाया जाता है और धनतेरस की कथा?" , "https://4.bp.blogspot.com/-ymkGu3M30eU/WeiaSCE6XYI/AAAAAAAAC-4/bF64q2nol2UP6Z8v5xbtDy6YIgSRTiLNwCLcBGAs/s640/dhanteras.jpg" , 1 ,0,0,0));
            // 89th and last insert. After it the table holds exactly these 89 rows, provided
            // deleteAll emptied it first and no insert replaced another.
            mDao.insert(new Article("https://www.articles.example/2016/12/blog-post_7.html" , "शरद पूर्णिमा क्यों मनाते है?" , "https://4.bp.blogspot.com/-c9jGfKr-g-0/WJ4vKICV2kI/AAAAAAAAAMY/qKMJxy50pg4PyaUCnIMZvRzkCibLLeCOwCLcB/s640/8428520021_4a174757ff_b.jpg" , 1 ,0,0,0));
            // The Void result type still requires a return value. Null is the only Void value, and
            // no onPostExecute override reads it.
            return null;
        }
    }
}
